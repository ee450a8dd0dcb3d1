/*
 * Collects the settings for one share request. The Target is fixed at construction. The text, link
 * type, Bundle and image shape are set afterwards through setters that each return this, so calls
 * chain, as in new ShareMessage(Target.OTHER).setMsg(text).setRes(Res.WIDE). Any field left unset
 * stays null.
 */
package org.dorvarel.bus;

import android.os.Bundle;

import org.dorvarel.utils.InviteHelper;

/** Asks the subscriber to share through the target; the setters chain. */
public class ShareMessage {
    private final Target target;
    private String msg;
    private InviteHelper.LinkType linkType;
    private Bundle bundle;
    private Res res;

    public ShareMessage(Target target) {
        this.target = target;
    }

    public String getMsg() {
        return msg;
    }

    public ShareMessage setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ShareMessage setLinkType(InviteHelper.LinkType linkType) {
        this.linkType = linkType;
        return this;
    }

    public ShareMessage setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public ShareMessage setRes(Res res) {
        this.res = res;
        return this;
    }

    public enum Target {
        FACEBOOK,
        VK,
        FIREBASE,
        OTHER
    }

    /** Shape of the shared image. */
    public enum Res {
        SQUARE,
        WIDE
    }
}
