/*
 * Keeps an EditText's whole-number value between 0 and 300 by rewriting the text after each
 * change.
 */
package com.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.telegram.messenger.Utilities;

class MaxValueTextWatcher implements TextWatcher
{
    final ContactsFragment owner;
    final EditText editText;

    MaxValueTextWatcher(ContactsFragment fragment, EditText editText)
    {
        owner = fragment;
        this.editText = editText;
    }

    public void afterTextChanged(Editable editable)
    {
        try
        {
            // An empty field is left alone so the user can clear it before typing a new value.
            String newValue = editable.toString();

            if (newValue.length() != 0)
            {
                // Each setText below fires afterTextChanged again, but the replacement text parses
                // to itself and is already in range, so the second pass changes nothing and the
                // recursion stops.
                int number = Utilities.parseInt(newValue);

                if (number < 0)
                {
                    editText.setText("0");
                    editText.setSelection(editText.length());
                }
                else if (number > 300)
                {
                    editText.setText("300");
                    editText.setSelection(editText.length());
                }
                else if (!newValue.equals("" + number))
                {
                    editText.setText("" + number);
                    editText.setSelection(editText.length());
                }
            }
        }
        catch (Throwable throwable)
        {
        }

    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }
}
