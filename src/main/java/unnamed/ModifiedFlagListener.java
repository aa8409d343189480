package unnamed;

import ru.medsoftpro.util.InterformListener;

/** 
   Лиснер для обнаружения изменений поля (переменная saved).
   Повесить на все компоненты на форме которые могут быть изменены.
 */
class ModifiedFlagListener implements InterformListener
{
  final EntityListPanel form;
  
  ModifiedFlagListener(EntityListPanel form)
  {
    this.form = form;
  }
  
  /**
   * Any change to a watched component marks the form modified, so saving is not skipped.
   */
  public void action(Object event)
  {
    form.saved = true;
  }
}
