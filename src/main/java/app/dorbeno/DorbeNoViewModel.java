/*
 * Builds the list of phrase categories for the screen and publishes it through LiveData. loadItems
 * reads each phrase group from App.instance.getPhData() and wraps it in a DorbeNoItem with an id,
 * two resource ids, the phrase list and a tag. When App.showAds is false it inserts a NativeAd,
 * and it then sets the finished list as the LiveData value. Observers of readOnlyItems get each
 * new list.
 */
package app.dorbeno;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.models.NativeAd;
import com.brinotix.utranslate.models.DorbeNoItem;
import com.brinotix.utranslate.models.PhraseItem;
import com.brinotix.utranslate.models.PhrasesCar;
import com.brinotix.utranslate.models.PhrasesColor;
import com.brinotix.utranslate.models.PhrasesConversation;
import com.brinotix.utranslate.models.PhrasesDate;
import com.brinotix.utranslate.models.PhrasesHotel;
import com.brinotix.utranslate.models.PhrasesMonth;
import com.brinotix.utranslate.models.PhrasesNumber;
import com.brinotix.utranslate.models.PhrasesPayment;
import com.brinotix.utranslate.models.PhrasesRestaurant;
import com.brinotix.utranslate.models.PhrasesService;
import com.brinotix.utranslate.models.PhrasesSicknes;
import com.brinotix.utranslate.models.PhrasesSign;
import com.brinotix.utranslate.models.PhrasesStore;
import com.brinotix.utranslate.models.PhrasesTransportation;
import com.brinotix.utranslate.models.PhrasesWeek;

import java.util.ArrayList;
import java.util.List;

public final class DorbeNoViewModel extends ViewModel {
    /**
     * Written only by loadItems, which replaces the whole list each time.
     */
    public final MutableLiveData<ArrayList<PhraseItem>> items;
    /**
     * This is the same MutableLiveData object as items, not a copy, so both fields share one value
     * and one set of observers.
     */
    public final MutableLiveData<ArrayList<PhraseItem>> readOnlyItems;

    public DorbeNoViewModel() {
        new ArrayList();
        // Starts with no value, so observers receive nothing until loadItems has run once.
        MutableLiveData<ArrayList<PhraseItem>> liveData = new MutableLiveData<>();
        this.items = liveData;
        this.readOnlyItems = liveData;
    }

    /**
     * Each call builds a new list and replaces the published value; nothing is appended to an
     * earlier one. The ids 0 to 14 given here are the keys DorbeNoClickListener uses to choose
     * analytics events.
     */
    public final void loadItems() {
        List<PhrasesConversation> phrasesConversation;
        List<PhrasesNumber> phrasesNumbers;
        List<PhrasesDate> phrasesDate;
        List<PhrasesWeek> phrasesWeek;
        List<PhrasesMonth> phrasesMonth;
        List<PhrasesHotel> phrasesHotel;
        List<PhrasesCar> phrasesCar;
        List<PhrasesSign> phrasesSigns;
        List<PhrasesTransportation> phrasesTransportation;
        List<PhrasesService> phrasesServices;
        List<PhrasesRestaurant> phrasesRestaurant;
        List<PhrasesPayment> phrasesPayment;
        List<PhrasesStore> phrasesStore;
        List<PhrasesColor> phrasesColor;
        List<PhrasesSicknes> phrasesSickness;
        MutableLiveData<ArrayList<PhraseItem>> liveData = this.items;
        // The fifteen categories are added in id order, so before the ad is inserted each item's
        // index equals its id.
        ArrayList<PhraseItem> arrayList = new ArrayList<>();
        App app = App.instance;
        // App.instance must already be set when this runs, or this line throws
        // NullPointerException.
        phrasesConversation = App.instance.getPhData().getPhrasesConversation();
        arrayList.add(new DorbeNoItem(0, 2131232643, 2131951765, phrasesConversation, "phrase_conv"));
        phrasesNumbers = App.instance.getPhData().getPhrasesNumbers();
        arrayList.add(new DorbeNoItem(1, 2131232650, 2131952056, phrasesNumbers, "phrase_num"));
        phrasesDate = App.instance.getPhData().getPhrasesDate();
        arrayList.add(new DorbeNoItem(2, 2131232651, 2131951778, phrasesDate, "phrase_date"));
        phrasesWeek = App.instance.getPhData().getPhrasesWeek();
        arrayList.add(new DorbeNoItem(3, 2131232652, 2131952256, phrasesWeek, "phrase_week"));
        phrasesMonth = App.instance.getPhData().getPhrasesMonth();
        arrayList.add(new DorbeNoItem(4, 2131232653, 2131951991, phrasesMonth, "phrase_month"));
        phrasesHotel = App.instance.getPhData().getPhrasesHotel();
        arrayList.add(new DorbeNoItem(5, 2131232654, 2131951842, phrasesHotel, "phrase_hotel"));
        phrasesCar = App.instance.getPhData().getPhrasesCar();
        arrayList.add(new DorbeNoItem(6, 2131232655, 2131951769, phrasesCar, "phrase_car"));
        phrasesSigns = App.instance.getPhData().getPhrasesSigns();
        arrayList.add(new DorbeNoItem(7, 2131232656, 2131952189, phrasesSigns, "phrase_sign"));
        phrasesTransportation = App.instance.getPhData().getPhrasesTransportation();
        arrayList.add(new DorbeNoItem(8, 2131232657, 2131952229, phrasesTransportation, "phrase_transport"));
        phrasesServices = App.instance.getPhData().getPhrasesServices();
        arrayList.add(new DorbeNoItem(9, 2131232644, 2131952208, phrasesServices, "phrase_services"));
        phrasesRestaurant = App.instance.getPhData().getPhrasesRestaurant();
        arrayList.add(new DorbeNoItem(10, 2131232645, 2131952175, phrasesRestaurant, "phrase_cafe"));
        phrasesPayment = App.instance.getPhData().getPhrasesPayment();
        arrayList.add(new DorbeNoItem(11, 2131232646, 2131952104, phrasesPayment, "phrase_pay"));
        phrasesStore = App.instance.getPhData().getPhrasesStore();
        arrayList.add(new DorbeNoItem(12, 2131232647, 2131952202, phrasesStore, "phrase_store"));
        phrasesColor = App.instance.getPhData().getPhrasesColor();
        arrayList.add(new DorbeNoItem(13, 2131232648, 2131951712, phrasesColor, "phrase_color"));
        phrasesSickness = App.instance.getPhData().getPhrasesSickness();
        arrayList.add(new DorbeNoItem(14, 2131232649, 2131952183, phrasesSickness, "phrase_sick"));
        // Native ad slot at position 6, sized by PhraseSpanSizeLookup.
        if (!App.showAds) {
            // add(6, ...) shifts the items with ids 6 to 14 one place to the right. The car
            // category moves to index 7, and the list grows to 16 entries. The item's id, not its
            // position, is what the click listener later reads.
            arrayList.add(6, new NativeAd());
        }
        // LiveData.setValue must be called on the main thread, so loadItems has to be called from
        // it too.
        liveData.setValue(arrayList);
    }
}
