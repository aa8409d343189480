/*
 * Stores and looks up Marker entities through Hibernate, each call opening its own session from
 * HibernateUtil and wrapping its work in one committed transaction.
 */
package unnamed;

import casehistory.entity.Marker;
import casehistory.utilities.HibernateUtil;

public class MarkerDao {

   public static void saveMarker(Marker marker) {
           org.hibernate.Session session = HibernateUtil.openSession();
           org.hibernate.Transaction tx = session.beginTransaction();
           session.saveOrUpdate(marker);
           tx.commit();
   }
   
   public static Marker findMarkerByClientCode(Integer clientCode) {    
       org.hibernate.Session session = HibernateUtil.openSession();
       org.hibernate.Transaction tx = session.beginTransaction();
       // uniqueResult gives null when no marker has this client code and throws if several do.
       Marker marker= (Marker)session
               .createQuery("select marker from Marker as marker where marker.clientCode = ?")
               .setInteger(0, clientCode )
               .uniqueResult();
       tx.commit();
       return marker;
   } 
   
}
