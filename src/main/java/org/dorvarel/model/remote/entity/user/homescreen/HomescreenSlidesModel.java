/*
 * Type with no fields, so parsing a reply into it keeps none of its values.
 */
package org.dorvarel.model.remote.entity.user.homescreen;

public class HomescreenSlidesModel {
}
