/*
 * Saves and restores the text of every component in a Swing container as a named panel attached to
 * a case record. savePanel gathers each component's text through ComponentsManager into a map
 * keyed by component name. It Java-serializes the map into a string and stores it on a new or
 * existing BlankPanel in the case's list before passing it to HospitalDao. restorePanel finds the
 * panel by name and reverses that path, writing each stored string back into the matching
 * component. Deserialization resolves only HashMap and String classes and rejects proxies.
 */
package unnamed;

import casehistory.entity.BlankPanel;
import casehistory.entity.CaseDisease;

import java.awt.Container;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.util.ComponentsManager;

public class BlankPanelStore {
  
  /**
   * Does nothing when the case has no panel with this name, so the components keep whatever text
   * they already show.
   */
  public void restorePanel(CaseDisease talon, String panelName, Container container) {
    BlankPanel blankPanel = findPanel(talon, panelName);
    if (blankPanel!=null){
      restoreText(container, blankPanel.getPanel());
    }
  }
  
  public void savePanel(CaseDisease talon, String panelName, Container container) {
    String serial = captureText(container);
    BlankPanel blankPanel = findPanel(talon, panelName);
    // A new panel is linked both ways, pointing to the case and appended to the case's list, so a
    // later findPanel on the same case object finds it.
    if (blankPanel==null) {
      blankPanel = new BlankPanel();
      blankPanel.setTalon(talon);
      talon.getListBlankPanel().add(blankPanel);
    }    
    blankPanel.setPanelName(panelName);
    blankPanel.setPanel(serial);
    HospitalDao.saveBlankPanel(blankPanel);
  }
  
  /**
   * Scans the whole list and keeps the last match, so with duplicate names the later entry wins;
   * returns null when no name matches.
   */
  private BlankPanel findPanel(CaseDisease talon, String panelName) {
    List<BlankPanel> listPanel = talon.getListBlankPanel();
    BlankPanel blankPanel = null;
    for (BlankPanel currentPanel : listPanel) {
      if (currentPanel.getPanelName().equals(panelName)) blankPanel = currentPanel;
    }
    return blankPanel;
  }

  /**
   * Builds a map from each component name known to ComponentsManager to that component's current
   * text, then serializes it.
   */
  public String captureText(Container parent) {  
    ComponentsManager manager = new ComponentsManager(parent);
    Map componentsMap = manager.getMapComponents();
    Map textMap = new HashMap();
    Iterator it = componentsMap.keySet().iterator();
    while (it.hasNext()) {
      String panelName  = (String) it.next();
      String compString = manager.getTextFromComponent(panelName);
      textMap.put(panelName, compString);
    }
    return serialize(textMap);
  }
  
  /**
   * The xml argument must be a string produced by captureText; if deserialize fails it returns
   * null and the keySet call throws NullPointerException.
   */
  public void restoreText(Container parent, String xml) {
    ComponentsManager manager = new ComponentsManager(parent);
    Map restoreMap = (Map) deserialize(xml);
    Iterator it = restoreMap.keySet().iterator();

    while (it.hasNext()) {
      String panelName = (String) it.next();
      manager.setTextToComponent(panelName, (String) restoreMap.get(panelName));
    }
  }

  // Java-serializes the object and keeps the bytes as an ISO-8859-1 string
  private String serialize(Object object) {
    String serialized = null;
    ObjectOutputStream oos = null;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
      oos = new ObjectOutputStream(baos);
      oos.writeObject(object);
      // ISO-8859-1 maps each byte 0 to 255 to exactly one char, so getBytes("ISO-8859-1") in
      // deserialize gets back the same bytes.
      serialized = new String(baos.toByteArray(), "ISO-8859-1");
      oos.close();
    }  catch (IOException ex) {
       Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
    } finally {
      try {
        oos.close();
      } catch (IOException ex) {
        Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    // Null when writing failed with an IOException.
    return serialized;
  }
  
  private Object deserialize(String xml) {
    ByteArrayInputStream bais = null;
    ObjectInputStream ois = null;
    Object object = null;
    try  {
       bais = new ByteArrayInputStream(xml.getBytes("ISO-8859-1"));
       // The stream is limited to java.util.HashMap and java.lang.String; any other class raises
       // InvalidClassException, which is logged below and leaves the result null.
       ois = new ObjectInputStream(bais) {
         @Override
         protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
           String name = desc.getName();
           if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
             throw new InvalidClassException(name, "Unexpected class in panel data");
           }
           return super.resolveClass(desc);
         }

         // Dynamic proxy classes are always rejected.
         @Override
         protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
           throw new InvalidClassException("Unexpected proxy class in panel data");
         }
       };
       // On any caught exception object stays null, and that null is what restoreText receives.
       object = ois.readObject();
       ois.close();
    }  catch (UnsupportedEncodingException ex) {
      Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
    }  catch (IOException ex) {
      Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
    }  catch (ClassNotFoundException ex) {
      Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
    } finally {
      try {
        bais.close();
      } catch (IOException ex) {
        Logger.getLogger(BlankPanelStore.class.getName()).log(Level.SEVERE, null, ex);
      }
     }
    return object;
  } 

}
