/*
 * Marks the owning ExtractTalonPanel as modified whenever a watched component reports an action,
 * whatever the source.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ModifiedFlagListener2 implements InterformListener {
	final ExtractTalonPanel owner;

	ModifiedFlagListener2(ExtractTalonPanel owner) {
		this.owner = owner;
	}

	@Override
	public void action(Object source) {
		owner.modified = true;
	}
}
