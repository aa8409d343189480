/*
 * Replaces the owner's protocol text with operationHelper's getItemsCsv result, dropping earlier
 * edits.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ProtocolRefreshListener implements InterformListener {

	final OperationPanel owner;

	ProtocolRefreshListener(final OperationPanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {
		owner.protocolArea.setText(owner.operationHelper.getItemsCsv());
	}

}
