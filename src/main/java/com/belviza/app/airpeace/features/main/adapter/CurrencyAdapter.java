/*
 * Shows a list of currencies as rows with a flag, a name and a selection mark, and passes taps to
 * a listener. Each row reads the adapter's list and selected position whenever it is bound, so
 * setSelectedItem only needs to ask the RecyclerView to rebind the old and new rows. The list is
 * kept by reference, and getData hands back that same list.
 */
package com.belviza.app.airpeace.features.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviza.app.airpeace.R;
import com.belviza.app.airpeace.features.main.listener.CurrencyItemClickListener;
import com.belviza.app.airpeace.model.response.general.Currency;
import com.belviza.app.airpeace.utils.app.CurrencyUtils;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder>{

    private final Context context;
    private final List<Currency> data;
    private final CurrencyItemClickListener listener;
    /**
     * Position of the marked row; -1 means no row is marked, because no holder has that position.
     */
    private int mSelectedItem = -1;

    public CurrencyAdapter(Context context, List<Currency> data, CurrencyItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CurrencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_currency_item, parent, false);
        return new CurrencyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyHolder holder, int position) {
       holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<Currency> getData() {
        return this.data;
    }

    public void setSelectedItem(int position) {
        // Selecting the row that is already marked returns here, so no row is redrawn for nothing.
        if (mSelectedItem == position) {
            return;
        }
        int lastSelectedItem = mSelectedItem;
        mSelectedItem = position;
        // Both the old and the new row are rebound. Moving from 0 to 2 redraws row 0, which hides
        // its mark, and row 2, which shows its mark.
        notifyItemChanged(lastSelectedItem);
        notifyItemChanged(mSelectedItem);
    }

    /**
     * Inner rather than static because bind and onClick read the adapter's context, data,
     * selection and listener.
     */
    class CurrencyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.flagImageView)
        AppCompatImageView flagImageView;

        @BindView(R.id.currencyName)
        AppCompatTextView currencyName;

        @BindView(R.id.selectedIndicator)
        AppCompatImageView selectedIndicator;

        CurrencyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(Currency item) {
            // The text is the looked-up name, a space, and then the code in parentheses.
            currencyName.setText(String.format("%s (%s)", CurrencyUtils.getCurrencyName(item.getCode()), item.getCode()));
            // Glide fetches the flag image from a URL built from the lowercased two-letter code
            // and loads it into the row's image view.
            Glide
                    .with(context)
                    .load("https://flagcdn.com/h60/" + CurrencyUtils.getAlpha2Code(item.getCode()).toLowerCase() + ".png")
                    .into(flagImageView);

            // Holders are reused, so every bind sets the indicator both ways; otherwise a recycled
            // row could keep a stale mark.
            if (mSelectedItem == getAbsoluteAdapterPosition()) {
                selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                selectedIndicator.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The whole Currency at the tapped position goes to the listener; the selection itself
            // is not changed here.
            listener.onCurrencyItemClicked(data.get(getAbsoluteAdapterPosition()));
        }
    }
}
