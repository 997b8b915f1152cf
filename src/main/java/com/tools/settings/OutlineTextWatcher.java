package com.tools.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.tools.settings2.PasscodeStore;

import org.telegram.ui.Adapters.BaseFragmentAdapter;
import org.telegram.ui.Components.Paint.Views.EditTextOutline;

/**
 * Stores the answering machine's reply as it is typed into the editable row (of the settings'
 * and of the radar settings' lists).
 */
public class OutlineTextWatcher implements TextWatcher {
    final BaseFragmentAdapter adapter;
    final EditTextOutline editText;

    public OutlineTextWatcher(BaseFragmentAdapter adapter, EditTextOutline editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit is stored at once; there is no separate save step.
        PasscodeStore.setAnsweringMachineAnswer(s.toString());
    }
}
