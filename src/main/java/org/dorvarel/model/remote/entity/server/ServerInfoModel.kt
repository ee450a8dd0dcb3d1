/*
 * An empty Kotlin holder with no properties, so it carries no parsed data.
 */
package org.dorvarel.model.remote.entity.server

class ServerInfoModel
