/*
 * Backs a list view with a list of perk strings.
 */
package com.calnovo.baseapplication.common.presentation.issue.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Shows one perk a row.
 */
class PerksAdapter(private var perks: List<String>) : BaseAdapter() {

    /**
     * Replaces the list and then notifies, so the attached list view redraws with the new rows.
     */
    fun updatePerks(perks: List<String>) {
        this.perks = perks
        notifyDataSetChanged()
    }

    override fun getCount() = perks.size

    override fun getItem(position: Int) = perks[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given; the TextView cast holds because the root of
        // simple_list_item_1 is a TextView.
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        (row as TextView).text = perks[position]
        return row
    }
}
