/*
 * Exposes the repository's Item rows as LiveData and forwards each insert, update or delete to a
 * matching SwotRepository task, built on the repository's dao and started with execute. The write
 * methods return nothing, so callers learn of changes only by observing allTables.
 */
package app.lanvozo.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.SwotRepository;
import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.util.List;

public class ItemViewModel extends AndroidViewModel {

    public SwotRepository repository;

    public LiveData<List<Item>> allTables;

    public ItemViewModel(@NonNull Application application) {
        super(application);
        // allTables is read right after the repository is built, so it is the repository's own
        // keyNames object, and observers share whatever that LiveData emits.
        repository=new SwotRepository(application);
        allTables=repository.keyNames;
    }

    // insert key name
    public void insertItem(final Item item){

        // Every task here is built fresh per call, with the repository's dao first and null as the
        // second constructor argument.
        new SwotRepository.InsertKeyNameTask(repository.dao, null).execute(item);

    }


    public void insertOpportunity(final Opportunity Tag) {
        new SwotRepository.InsertOpportunityTask(repository.dao, null).execute(Tag);
    }

    public void insertStrength(final Strength note) {
        new SwotRepository.InsertStrengthTask(repository.dao, null).execute(note);
    }

    public void insertThreat(final Threat goal) {
        new SwotRepository.InsertThreatTask(repository.dao, null).execute(goal);
    }

    public void insertWeakness(final Weakness score) {
        new SwotRepository.InsertWeaknessTask(repository.dao, null).execute(score);
    }


    // update key name
    public void updateItem(final Item myitem){

        new SwotRepository.SaveKeyNameTask(repository.dao, null).execute(myitem);

    }

    // delete key name
    public void delete(final Item item){
        new SwotRepository.DeleteKeyNameTask(repository.dao, null).execute(item);
    }



}
