/*
 * Declares a single string constant that is visible only within this file.
 */
package org.dorvarel.services.analytics

private const val ANALYTICS_SERVICE = "DefaultAnalyticsService"
