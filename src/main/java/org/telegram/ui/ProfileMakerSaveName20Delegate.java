/*
 * Keeps a ProfileMaker, fixed at construction, for a tgnet RequestDelegate whose run callback is
 * handed a request's response object and its error.
 */
package org.telegram.ui;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

class ProfileMakerSaveName20Delegate implements RequestDelegate {
    final ProfileMaker profileMaker;

    ProfileMakerSaveName20Delegate(ProfileMaker profileMaker) {
        this.profileMaker = profileMaker;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
