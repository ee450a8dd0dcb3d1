package org.dorvarel.model.remote.api.rest.user.changephoto.model;

/**
 * Answer to a profile photo upload; the app reads none of its fields.
 */
public class ChangePhotoModel {
}
