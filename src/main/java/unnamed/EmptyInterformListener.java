/*
 * Ignores every action it receives. The panel gives it to the user label, so clicks there have no
 * effect.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class EmptyInterformListener implements InterformListener {
	final SchedulePanel owner;

	EmptyInterformListener(SchedulePanel owner) {
		this.owner = owner;
	}

	@Override
	public void action(Object param)
	{
	}
}
