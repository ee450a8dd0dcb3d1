package org.dorvarel.model.remote.entity.shop;

/**
 * Result of claiming a shop entitlement; the app reads none of its fields.
 */
public class ShopEntitlementClaimResultModel {
}
