/*
 * Declares no fields, so nothing from a reply body is kept.
 */
package org.dorvarel.model.remote.entity.energy

class TicketToEnergyExchangeModel
