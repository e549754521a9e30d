// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one to
// three linked wheels (the second lists the entries under the first's pick, the third under the first two).
// Confirm hands the picked indexes to the listener. Only the members the app calls.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.builder.PickerOptions

class OptionsPickerView<T> internal constructor(options: PickerOptions) : BasePickerView(options) {

    private var options1: List<T> = emptyList()
    private var options2: List<List<T>>? = null
    private var options3: List<List<List<T>>>? = null
    private var wheels: List<Wheel> = emptyList()

    fun setPicker(optionsItems: List<T>) = setPicker(optionsItems, null, null)

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?) = setPicker(options1Items, options2Items, null)

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?, options3Items: List<List<List<T>>>?) {
        options1 = options1Items
        options2 = options2Items
        options3 = options3Items
        wheelsLayout.removeAllViews()
        val count = if (options3Items != null) 3 else if (options2Items != null) 2 else 1
        wheels = List(count) { i ->
            addWheel(options.labels.getOrNull(i)).also { wheel ->
                wheel.cyclic = options.cyclic.getOrElse(i) { false }
                wheel.picker.setOnValueChangedListener { _, _, _ -> refresh(i + 1, IntArray(3)) }
            }
        }
        refresh(0, options.selectOptions)
    }

    /** Fills the wheels from [first] on, the ones after a changed wheel starting at their first entry. */
    private fun refresh(first: Int, selected: IntArray) {
        for (i in first until wheels.size) {
            val items: List<T> = when (i) {
                0 -> options1
                1 -> options2?.getOrNull(wheels[0].index).orEmpty()
                else -> options3?.getOrNull(wheels[0].index)?.getOrNull(wheels[1].index).orEmpty()
            }
            wheels[i].setItems(items.map { it.toString() }, selected.getOrElse(i) { 0 })
        }
    }

    override fun onSubmit() {
        options.optionsSelectListener?.onOptionsSelect(
            wheels.getOrNull(0)?.index ?: 0,
            wheels.getOrNull(1)?.index ?: 0,
            wheels.getOrNull(2)?.index ?: 0,
            submitView,
        )
    }
}
