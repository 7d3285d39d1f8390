/*
 * Checks under Robolectric that the running application is a Drateno4GameApplicaton, that
 * getContext returns that same object, and that the bundled config enables Umeng.
 */
package com.drateno.sdk.game;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Drateno4GameApplicatonTest {
	@Test
	public void hostStartsTheApplicationThatReadsTheConfig() {
		Object application = RuntimeEnvironment.getApplication();
		assertTrue(application instanceof Drateno4GameApplicaton);
		// assertSame rather than equality: the stored context must be the application object
		// itself.
		assertSame(application, Drateno4GameApplicaton.getContext());
		// the shipped config says supportUmeng=true
		assertTrue(Drateno4GameApplicaton.isSupportUmeng());
	}
}
