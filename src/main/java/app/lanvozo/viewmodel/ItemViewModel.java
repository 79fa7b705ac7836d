package app.lanvozo.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.SwotRepository;
import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.util.List;

/**
 * Exposes the repository's item list and passes writes to the repository's async tasks. Each
 * insert or update returns before the row is written.
 */
public class ItemViewModel extends b.n.a_2 {

    public SwotRepository repository;

    public LiveData<List<Item>> items;

    public ItemViewModel(@NonNull Application application) {
        super(application);
        repository=new SwotRepository(application);
        // Same LiveData object as repository.keyNames, so observers see every change the
        // repository publishes.
        items=repository.keyNames;
    }

    // insert key name
    public void insertItem(final Item item){

        // Runs on the async task with the repository's shared dao. A failure there is not reported
        // back to the caller.
        new SwotRepository.InsertItemAsyncTask(repository.itemDao).execute(item);

    }


    public void insertTag(final Opportunity Tag) {
        new SwotRepository.InsertOpportunityAsyncTask(repository.itemDao).execute(Tag);
    }

    public void insertNote(final Strength note) {
        new SwotRepository.InsertStrengthAsyncTask(repository.itemDao).execute(note);
    }

    public void insertGoal(final Threat goal) {
        new SwotRepository.InsertThreatAsyncTask(repository.itemDao).execute(goal);
    }

    public void insertScore(final Weakness score) {
        new SwotRepository.InsertWeaknessAsyncTask(repository.itemDao).execute(score);
    }


    // update key name
    public void updateItem(final Item myitem){

        new SwotRepository.UpdateItemAsyncTask(repository.itemDao).execute(myitem);

    }



}
