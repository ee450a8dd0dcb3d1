package org.dorvarel.ui.fragment.settings.subscriptions.controller;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class AllSubscriptionsController {
}
