/*
 * Static HQL helpers over Disease rows: two substring searches, a lookup by exact code, and save
 * and delete. Each call opens its own session through HibernateUtil, does its work inside a
 * transaction and commits before returning, so the calls share no state.
 */
package unnamed;

import MKB.Disease;

import casehistory.utilities.HibernateUtil;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class DiseaseDao {

    /**
     * An empty string lists every disease ordered by code; otherwise the text is wrapped in %
     * signs, so "abc" becomes "%abc%" and matches any diagnosis containing it regardless of case.
     * A null argument throws on the equals call.
     */
    public static List findByDiagnosis(String diagnosis) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        Query query;
        if (diagnosis.equals("")) {
            query = session.createQuery("select disease from Disease as disease order by disease.kd");
        } else {
            query = session.createQuery("select disease from Disease as disease where lower(disease.diagnosis) like lower(?) order by disease.kd")
                    .setString(0, "%" + diagnosis + "%");
        }
        List result = query.list();
        tx.commit();
        return result;
    }

    /**
     * Works like findByDiagnosis, but the code is matched with its case as given; % or _ inside
     * the argument also act as wildcards.
     */
    public static List findByKdLike(String kd) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        Query query;
        if (kd.equals("")) {
            query = session.createQuery("select disease from Disease as disease order by disease.kd");
        } else {
            query = session.createQuery("select disease from Disease as disease where disease.kd like(?) order by disease.kd")
                    .setString(0, "%" + kd + "%");
        }
        List result = query.list();
        tx.commit();
        return result;
    }

    public static void save(Disease disease) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.save(disease);

        tx.commit();
    }

    public static void delete(Disease disease) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        session.delete(disease);
        tx.commit();
    }

    /**
     * Matches the code exactly; uniqueResult gives null when nothing matches and throws when more
     * than one row does.
     */
    public static Disease findByKd(String code) {
        Session session = HibernateUtil.openSession();
        Transaction tx = session.beginTransaction();
        Disease disease = (Disease) session.createQuery("select disease from Disease as disease where disease.kd = ? order by disease.kd").
                setString(0, code).uniqueResult();
        tx.commit();
        return disease;
    }
}
