/*
 * Captures the text of a container's named components into a map, Java-serializes the map and
 * carries the bytes as an ISO-8859-1 string; restoreFormState reverses these steps and writes each
 * saved text back by component name. ComponentsManager supplies the name-to-component map and the
 * text access in both directions, so a state can only be restored into a container whose
 * components carry the same names.
 */
package unnamed;

import java.awt.Container;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.JLabel;

import ru.medsoftpro.util.ComponentsManager;

/**
 Класс для сохранения состояния форм.<br/> 
 На вход принимает контейнер, в результате
 возвращает строку содержащую сохраненные данные формы.
*/
public class FormStateSerializer
{
  public static String serializeFormState(Container form)
  {
    ComponentsManager pm = new ComponentsManager(form);
    Map compMap = pm.getMapComponents();
    Map savedForm = new HashMap();
    for(Iterator it = compMap.keySet().iterator(); it.hasNext();)
    {
      String c = (String) it.next();
      // Labels are skipped, so static captions are neither stored nor overwritten on restore.
      if(pm.getComponent(c) instanceof JLabel)
        continue;
      savedForm.put(c, pm.getTextFromComponent(c));
    }
    
    return serializeObject(savedForm);
  }
  
  private static String serializeObject(Object obj)
  {
    String res = null;
    ObjectOutputStream objOStream = null;
    try 
    {
      ByteArrayOutputStream baOStream = new ByteArrayOutputStream();
      objOStream = new ObjectOutputStream(baOStream);
      objOStream.writeObject(obj);
      byte[] lastData = baOStream.toByteArray();
      // ISO-8859-1 maps each byte 0 to 255 onto exactly one char, so every byte survives the trip
      // through a String; deserializeObject must decode with the same charset.
      res = new String(lastData, "ISO-8859-1");
      objOStream.close();
    } 
    catch (IOException ex) 
    {
      java.util.logging.Logger.getLogger(FormStateSerializer.class.getName()).log(Level.SEVERE, null, ex);
    }
    finally
    {
      try 
      {
        objOStream.close();
      } 
      catch (IOException ex) 
      {
        java.util.logging.Logger.getLogger(FormStateSerializer.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    
    return res;
  }
  
  private static Object deserializeObject(String str)
  {
    ByteArrayInputStream imagebis = null;
    Object res = null;
    
    try
    {
        // Any failure here, such as a corrupt string or a class that cannot be found, is logged
        // and makes the method return null.
        imagebis = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(imagebis);
        res = ois.readObject();
        ois.close();
    }
    catch (Exception ex)
    {
      java.util.logging.Logger.getLogger(FormStateSerializer.class.getName()).log(Level.SEVERE, null, ex);
    }
    finally
    {
      try 
      {
        if (imagebis != null)
          imagebis.close();
      } 
      catch (IOException ex) 
      {
        java.util.logging.Logger.getLogger(FormStateSerializer.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    
    return res;
  }
  
  public static void restoreFormState(Container form, String savedForm)
  {
    ComponentsManager pm = new ComponentsManager(form);
    Object savedFormObj = deserializeObject(savedForm);
    // A null result makes the loop below throw, and the catch only logs it, so the form stays
    // unchanged; a failure midway keeps the components already set.
    Map formMap = (Map) savedFormObj;
    try
    {
      for(Iterator it = formMap.keySet().iterator(); it.hasNext();)
      {
        String componentName = (String) it.next();
        String compValue = (String) formMap.get(componentName);
        pm.setTextToComponent(componentName, compValue);
      }
    } 
    catch (Exception ex) 
    {
      java.util.logging.Logger.getLogger(FormStateSerializer.class.getName()).log(Level.SEVERE, null, ex);
    }
  }
}
