/*
 * Holds a Random passed in at construction and defines no behaviour.
 */
package org.dorvarel.services.experiments;

import java.util.Random;

public class UnlockExperiment {
	private Random random;
	public UnlockExperiment(Random random) {
		this.random = random;
	}
}
