/*
 * Declares a single trigger action that an experiment implements.
 */
package org.dorvarel.services.experiments;

public interface Experiment {

	void trigger();

}
