/*
 * Replaces the operation name text with operationNameHelper's getItemsCsv result, first letter
 * capitalised by CaseHistoryUtil.capitalizeFirst.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class OperationNameRefreshListener implements InterformListener {

	final OperationPanel owner;

	OperationNameRefreshListener(final OperationPanel owner$) {
		owner = owner$;
	}

	@Override
	public void action(Object data) {
		owner.operationNameArea.setText(CaseHistoryUtil
				.capitalizeFirst(owner.operationNameHelper
						.getItemsCsv()));
	}

}
