/*
 * A field-free message whose type alone is all a receiver gets.
 */
package org.dorvarel.bus;

public class VideoRewardReceivedMessage {
}
