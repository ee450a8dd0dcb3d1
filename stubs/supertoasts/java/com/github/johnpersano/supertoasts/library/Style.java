// Stand-in for SuperToasts (com.github.johnpersano.supertoasts.library.Style): the look of a
// toast; the default one is all the app uses.
package com.github.johnpersano.supertoasts.library;

public class Style {
}
