/*
 * Confirmed unmute step of the bulk menu. It calls toggleUnMute on the originating list once for
 * each picked id, in list order, and does no list refresh of its own.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.List;

    class PoshActivitySelMultiUnmuteClickListener implements DialogInterface.OnClickListener {
        final PoshActivitySelMultiUnmuteDelegate parent;
        final List<Long> list;

        PoshActivitySelMultiUnmuteClickListener(final PoshActivitySelMultiUnmuteDelegate parent, final List<Long> list) {
            super();
            this.parent = parent;
            this.list = list;
        }

        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            for (final long longValue : list) {
                parent.parent.activity.toggleUnMute(longValue);
            }
        }
    }
