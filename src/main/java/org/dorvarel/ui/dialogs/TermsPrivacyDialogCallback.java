/*
 * One-method callback through which a caller learns of acceptance.
 */
package org.dorvarel.ui.dialogs;

public interface TermsPrivacyDialogCallback {

    void onAccept();

}
