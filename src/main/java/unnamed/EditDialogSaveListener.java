/*
 * Runs when the edit dialog reports a save. It closes the dialog without saving when the panel's
 * saved flag is false or the table kind is 3; for kind 1 it copies the fields into the entity,
 * saves it through the dao, and inserts a new row (editMode 1) or replaces the edited row
 * (editMode 2) before closing, while any other kind leaves the dialog open.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.table.TableRow;

class EditDialogSaveListener implements InterformListener
{
  final EntityListPanel form;

  EditDialogSaveListener(EntityListPanel form)
  {
    this.form = form;
  }

  @Override
  public void action(Object event)
  {
    if(form.saved == false)
    {
      form.editDialog.dispose();
      return;
    }

    int res = form.tableSpec.getKind();
    if (res == 3)
    {
      form.editDialog.dispose();
      return;
    }

    if(res == 1)
    {
      // 1 - добавление записи, 2 - редактирование
      if(form.editMode == 1)
      {
        // Set before fillEntityFromFields so a new record takes the session's doctor code or id.
        Integer doctorId = LoginSession.getInstance().getDoctorCodeOrId();
        if(doctorId != null)
          form.editDialog.getClientCodeField().setText(Integer.toString(doctorId));
        else
          form.editDialog.getClientCodeField().setText(null);

        form.componentsManager.fillEntityFromFields(form.entity);
        form.dao.save((Object) form.entity);
        form.table.insertToTableAndSelectNewRec((TableRow) form.entity);
      }
      else if(form.editMode == 2)
      {
        form.componentsManager.fillEntityFromFields(form.entity);
        form.dao.save((Object) form.entity);
        form.table.changeRowInTable((TableRow) form.entity);
      }

      form.editDialog.dispose();
    }
  }
}
