/*
 * Three subscription kinds; with no annotations, Gson reads and writes each by its constant name.
 */
package org.dorvarel.model.remote.entity.subscription;

public enum  SubscriptionType {
    START, SCORE, FINISH;
}
