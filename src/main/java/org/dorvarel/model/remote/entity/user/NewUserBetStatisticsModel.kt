/*
 * Declares a type with no properties, so parsing a reply into it keeps no data.
 */
package org.dorvarel.model.remote.entity.user

class NewUserBetStatisticsModel
