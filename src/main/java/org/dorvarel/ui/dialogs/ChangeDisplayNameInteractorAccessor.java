package org.dorvarel.ui.dialogs;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class ChangeDisplayNameInteractorAccessor {
}
