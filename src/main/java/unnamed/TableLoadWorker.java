package unnamed;

import casehistory.utilities.HibernateUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

/**
 * Класс наследник SwingWorker для загрузки данных в таблицу.
 * Использование:<br/>
 * <ul>
 * <li> Создаем экземпляр класса,
 * <li> Устанавливаем слушателя события {@link #setListener(InterformListener)}. Этот слушатель,
 * вызывается когда поток загрузки добавляет очередную порцию данных в таблицу.
 * <li> Запускаем поток командой {@link #execute()}.
 * </ul>
 *
 * После завершения выполнения потока, вызывается метод SwingWorker.done().
 */
public class TableLoadWorker extends SwingWorker
{
  /**
   * The first query fetches 32 rows and later ones fetch maxBatchSize. With the defaults the
   * offsets are 0, 32, 332, 632 and so on.
   */
  public int batchSize = 32;
  public int maxBatchSize = 300;
  
  private final PanelWithTable table;
  private final String query;
  private InterformListener listener;
  /**
   * Set by cancel(), which is separate from SwingWorker.cancel(boolean). It is checked before and
   * after each query.
   */
  private boolean cancelled = false;
  private JProgressBar progressBar = null;

    public TableLoadWorker()
    {
        table = null;
        query = null;
    }
    
  public TableLoadWorker(PanelWithTable table, String query)
  {
    this.table = table;
    this.query = query;
    // Clears the table as soon as the worker is created, before execute().
    table.updateTable(new ArrayList());
  }
  
  public void setProgressBar(JProgressBar progressBar, int max)
  {
    this.progressBar = progressBar;
    progressBar.setMaximum(max);
    progressBar.setValue(0);
  }
  
  public void setListener(InterformListener listener)
  {
    this.listener = listener;
  }

    @Override
    protected void process(List chunks)
    {
        super.process(chunks);
        for(Iterator it = chunks.iterator(); it.hasNext();)
        {
            // Each chunk is a published offset, the number of rows requested so far. The bar
            // maximum should be the expected row count.
            Integer val = (Integer) it.next();
            if(this.progressBar != null)
                progressBar.setValue(val);
        }
    }

    @Override
    protected void done()
    {
        try
        {
            // Called only to surface exceptions thrown in doInBackground.
            this.get();
        } 
        catch (ExecutionException ex)
        {
            ex.getCause().printStackTrace();
        }
        catch (InterruptedException ex)
        {
            ex.getCause().printStackTrace();
        }
        
        if(this.progressBar != null)
        {
        }
    }
  
  /**
   * Sets the size of every batch after the first.
   */
  public void setMaxBatchSize(int batchSize)
  {
    this.maxBatchSize = batchSize;
  }
  
  public void cancel()
  {
    this.cancelled = true;
  }
  
  protected Integer loadRows() throws InterruptedException, InvocationTargetException
  {
    // One session and transaction cover the whole load. They are committed after the loop, even
    // when it is cancelled.
    Session session = HibernateUtil.openSession();
    Transaction tr = session.beginTransaction();

    int offset = 0;
    int fetchSize = batchSize;
    for(;;)
    {
      if(cancelled)
        break;
      
      // Offset paging means rows added or removed between queries can shift the pages.
      List list = session.createQuery(this.query).setFirstResult(offset).setMaxResults(fetchSize).list();
      if (list.isEmpty() || cancelled )
        break;

      // The table and the listener are served on the event thread.
      final List rows = list;
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          // Сохраняем выделенную строку таблицы.
          TableRow current = table.getSelectedTableRow();
          table.insertList(rows);
          if(current != null)
            table.setSelectedRow(current);

          // Вызываем слушатель события.
          if(listener != null)
            listener.action(null);
        }
      });

      // Advances by the size just requested, not by the number of rows returned.
      offset += fetchSize;
      // Следующие порции загружаем максимального размера.
      fetchSize = maxBatchSize;

      publish(offset);
    }
    
    tr.commit();
    HospitalDao.closeSession();
    
    // The listener fires once more after the loop, including after a cancel, to signal the end.
    if(listener != null)
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          listener.action(null);
        }
      });

    return null;
  }

  @Override
  protected Object doInBackground() throws Exception
  {
    try
    {
      return loadRows();
    }
    finally
    {
      // A failed load leaves its session open otherwise, on a worker thread that is reused.
      HospitalDao.closeSession();
    }
  }
}
