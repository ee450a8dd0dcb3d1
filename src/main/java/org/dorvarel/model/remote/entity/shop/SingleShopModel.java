package org.dorvarel.model.remote.entity.shop;

/**
 * One shop product; the app reads none of its fields.
 */
public class SingleShopModel {
}
