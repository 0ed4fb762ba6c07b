/*
 * Binds LanguageItem rows to radio-button views and tracks one selected language code. The list
 * arrives through a. Tapping a row records its code, rebinds every row so only the matching radio
 * stays checked, and then reports the item to the listener.
 */
package languagelist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.LanguageClickListener
import com.renviria.metalscanner.R
import data.ConsentChecker
import data.LanguageItem

/** The language list; the row of the picked language (the stored one at first) shows as checked. */
class LanguageAdapter(
    private val activity: Activity,
    prefs: ConsentChecker,
    private val listener: LanguageClickListener
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    private var items: List<LanguageItem> = emptyList()
    /**
     * Starts as the stored language from prefs; a tap changes it only here and does not write
     * prefs.
     */
    var selectedCode: String = prefs.selectedLanguage()
        private set

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.txtLanguageName)!!
        val check: RadioButton = view.findViewById<RadioButton>(R.id.rbLanguage)!!
    }

    /** Shows list. */
    fun a(list: List<LanguageItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.displayName
        // Checked when the codes match, so a code missing from the list leaves every radio
        // unchecked.
        holder.check.isChecked = item.code == selectedCode
        holder.itemView.setOnClickListener {
            selectedCode = item.code
            // Rebinds all rows so the previously checked radio clears.
            notifyDataSetChanged()
            listener.onLanguageClick(item)
        }
    }
}
