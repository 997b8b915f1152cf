/*
 * Holds a ProfileMaker, fixed at construction, as a tgnet RequestDelegate whose run callback is
 * given a finished request's response and error.
 */
package org.telegram.ui;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

class ProfileMakerSaveName03Delegate implements RequestDelegate {
    final ProfileMaker maker;

    ProfileMakerSaveName03Delegate(ProfileMaker maker) {
        this.maker = maker;
    }
    
    @Override
    public void run(TLObject object, TLRPC.TL_error error) {
    }
}
