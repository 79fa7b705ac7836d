package app.data;

import androidx.lifecycle.LiveData;

import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.util.List;

/**
 * Every query and write of the app. A factor's score is stored in the priority column and its
 * priority field in keyNameTable, the id of the table it belongs to.
 */
public interface ItemDao {

    LiveData<List<Item>> getKeyNames();

    void insertSwotTable(Item item);

    // id 0 creates a new table; any other id changes that table's title and priority
    void saveItem(Item item);

    void deleteItem(Item item);

    List<Strength> getStrengthsforStrategy(int keyNameTable);

    void insertStrength(Strength strength);

    void updateStrength(Strength strength);

    void deleteStrengths(Strength strength);

    void clearStrengths(int keyNameTable);

    List<Weakness> getWeaknessesForStrategy(int keyNameTable);

    void insertWeakness(Weakness weakness);

    void updateWeakness(Weakness weakness);

    void deleteWeakness(Weakness... weaknesses);

    void clearWeaknesses(int keyNameTable);

    List<Opportunity> getOpportunitiesForStrategy(int keyNameTable);

    void insertOpportunity(Opportunity opportunity);

    void updateOpportunity(Opportunity opportunity);

    void deleteOpportunity(Opportunity opportunity);

    void clearOpportunities(int keyNameTable);

    List<Threat> getThreatsForStrategy(int keyNameTable);

    void insertThreat(Threat threat);

    void updateThreat(Threat threat);

    void deleteThreat(Threat threat);

    void clearThreats(int keyNameTable);
}
