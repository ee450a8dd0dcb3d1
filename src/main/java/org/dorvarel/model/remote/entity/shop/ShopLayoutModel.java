package org.dorvarel.model.remote.entity.shop;

/**
 * The shop layout; the app reads none of its fields.
 */
public class ShopLayoutModel {
}
