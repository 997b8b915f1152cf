package org.telegram.ui.Adapters;

import android.widget.BaseAdapter;

/**
 * Base of the settings screens' ListView adapters; each subclass builds its own rows.
 */
public abstract class BaseFragmentAdapter extends BaseAdapter {
}
