/*
 * Binds country rows for a picker. Each row shows the country's name, then "+" and its mobile
 * region code in the two phone modes or a blank code otherwise, and a mark on rows whose country
 * is flagged selected. Taps go to an optional click listener with the country and the current
 * adapter position. getSortLetter exposes each item's letter for AZTitleDecoration.
 */
package com.sky.sea.adapter.azlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.List;

import app.common.core.ui.support.IndexItem;

/**
 * The country picker's rows, in the order of the list it is given: the name (with "+region code" in the phone
 * modes) and a mark on the selected one. AZTitleDecoration reads the rows' letters from it.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ListOfAvailableCountriesResponse country, int position);
    }

    private final List<IndexItem<ListOfAvailableCountriesResponse>> items;
    private final boolean phone;
    private OnItemClickListener listener;

    public ItemAdapter(List<IndexItem<ListOfAvailableCountriesResponse>> items, String selectType) {
        this.items = items;
        // Any other select type, null included, hides the code, and calling equals on the
        // constants keeps a null type from throwing.
        this.phone = "phone_select".equals(selectType) || "phone_select_all".equals(selectType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public String getSortLetter(int position) {
        return items.get(position).getSortLetter();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final ListOfAvailableCountriesResponse country = items.get(position).getData();
        holder.name.setText(country.getCountryName());
        holder.code.setText(phone ? "+" + country.getMobileRegionCode() : "");
        // INVISIBLE rather than GONE keeps the mark's space, so a row's layout is the same whether
        // or not it is selected.
        holder.selected.setVisibility(country.isIsselect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets taps, and
            // without one taps are ignored.
            if (listener != null) {
                // The position is read at click time because rows may have moved since binding,
                // and it can be NO_POSITION (-1) while a row is being removed.
                listener.onItemClick(v, country, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final ImageView selected;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_country_name);
            code = view.findViewById(R.id.tv_country_code);
            selected = view.findViewById(R.id.iv_country_select);
        }
    }
}
