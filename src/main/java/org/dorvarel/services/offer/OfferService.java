package org.dorvarel.services.offer;

/**
 * The offers shown by the host activity, handed to the services that present offers.
 */
public class OfferService {
}
