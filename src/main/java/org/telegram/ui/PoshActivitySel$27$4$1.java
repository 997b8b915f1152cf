package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

    class PoshActivitySel$27$4$1 implements DialogInterface.OnClickListener {
        final PoshActivitySel$27$4 parent;
        final List<Long> list;

        PoshActivitySel$27$4$1(final PoshActivitySel$27$4 parent, final List<Long> list) {
            super();
            this.parent = parent;
            this.list = list;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            for (final long longValue : list) {
                // Each selected dialog is muted; true is passed as the first toggleMute argument.
                parent.parent.activity.toggleMute(true, longValue);
            }
        }
    }
