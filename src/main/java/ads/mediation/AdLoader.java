/*
 * Wraps a delegate object and uses it in two ways. As a List of AdUnitModel, it serves key lookups
 * and the copying or clearing of one entry's cached ads. As a javax.mail Session, it is filled by
 * d with providers parsed from a stream. Each method casts delegate to the kind it needs, so a
 * delegate of the other kind throws ClassCastException. updateGms and resetGms both find the unit
 * by the entry's key and then the entry by getId before touching the cache.
 */
package ads.mediation;

import android.util.SparseArray;




import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.mail.Provider;
import javax.mail.Session;

import com.sun.mail.util.LineInputStream;



/**
 * A list of ad units (delegate) with lookups by key and per-entry updates of the cached ads.
 */
public class AdLoader {

    public final int variant;
    public final Object delegate;

    public AdLoader(int variant, Object delegate) {
        this.variant = variant;
        this.delegate = delegate;
    }

    /**
     * The argument is ignored: variant is always 8 and delegate is a SparseArray with initial
     * capacity 10.
     */
    public AdLoader(int variant) {
        this.variant = 8;
        SparseArray array = new SparseArray<>(10);
        delegate = array;
    }

    public void updateGms(AdGms adGms) {
        // Runs outside the try, so a null adGms.key throws NullPointerException from key.equals.
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        if (findByKey != null) {
            // matched is set as soon as the key is found, even when no entry with the same id
            // follows.
            findByKey.matched = true;
        }
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Matches on getId rather than gmsIdApi. In a debuggable build every entry of
                    // the same type therefore has an equal id, and the first such entry matches.
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                // When no id matched, index is -1 and list.get(-1) throws
                // IndexOutOfBoundsException, which the catch turns into a no-op.
                list.get(index).setNativeAd(adGms.getNativeAd());
                list.get(index).setAppOpenAd(adGms.getAppOpenAd());
                list.get(index).setInterstitialAd(adGms.getInterstitialAd());
                list.get(index).setRewardAd(adGms.getRewardAd());
                list.get(index).setBannerAd(adGms.getBannerAd());
            } catch (Exception e) {
                // no entry with the same id: nothing to update
            }
        }
    }

    public void resetGms(AdGms adGms) {
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                list.get(index).invalidated = true;
                // Setting null leaves the gmsIdApi keys in each cache map with null values, which
                // the getters and filterAvailable treat as empty.
                list.get(index).setNativeAd(null);
                list.get(index).setAppOpenAd(null);
                list.get(index).setInterstitialAd(null);
                list.get(index).setRewardAd(null);
                list.get(index).setBannerAd(null);
            } catch (Exception e) {
                // no entry with the same id: nothing to reset
            }
        }
    }

    public AdUnitModel findEntryByKey(String key) {
        Object obj=null;
        // Returns the first unit whose key equals key, or null if none does; a null key throws
        // NullPointerException. findUnitByKey gives the same result.
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                obj = next;
                break;
            }
        }
        return (AdUnitModel) obj;
    }

    public AdUnitModel findUnitByKey(String key) {
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                return (AdUnitModel) next;
            }
        }
        return null;
    }

    public void d(InputStream inputStream) throws IOException {
        Session registry = (Session) this.delegate;
        LineInputStream lineStream = new LineInputStream(inputStream);
        while (true) {
            String line = lineStream.readLine();
            if (line != null) {
                // Lines starting with # are comments and are skipped. Every other line is a list
                // of trimmed name=value tokens separated by semicolons.
                if (!line.startsWith("#")) {
                    StringTokenizer stringTokenizer = new StringTokenizer(line, ";");
                    Provider.Type type = null;
                    String protocol = null;
                    String className = null;
                    String vendor = null;
                    String version = null;
                    // An empty line yields no tokens and is rejected as a bad entry.
                    while (stringTokenizer.hasMoreTokens()) {
                        // The value is everything after the first =, so class=a=b yields a=b.
                        // Unknown names are ignored, and a repeated name keeps its last value.
                        String token = stringTokenizer.nextToken().trim();
                        int indexOf = token.indexOf("=");
                        if (token.startsWith("protocol=")) {
                            protocol = token.substring(indexOf + 1);
                        } else if (token.startsWith("type=")) {
                            String typeName = token.substring(indexOf + 1);
                            if (typeName.equalsIgnoreCase("store")) {
                                type = Provider.Type.STORE;
                            } else if (typeName.equalsIgnoreCase("transport")) {
                                type = Provider.Type.TRANSPORT;
                            }
                        } else if (token.startsWith("class=")) {
                            className = token.substring(indexOf + 1);
                        } else if (token.startsWith("vendor=")) {
                            vendor = token.substring(indexOf + 1);
                        } else if (token.startsWith("version=")) {
                            version = token.substring(indexOf + 1);
                        }
                    }
                    // An entry needs a type of store or transport and a non-empty protocol and
                    // class. Rejected lines are logged only when registry.getDebug() is set.
                    if (type == null || protocol == null || className == null || protocol.length() <= 0 || className.length() <= 0) {
                        if (registry.getDebug()) {
                            registry.getDebugOut().println("DEBUG: Bad provider entry: ".concat(line));
                        }
                    } else {
                        // For example, protocol=imap; type=store; class=a.B gives a STORE provider
                        // with null vendor and version.
                        registry.addProvider(new Provider(type, protocol, className, vendor, version));
                    }
                }
            } else {
                return;
            }
        }
    }
}
