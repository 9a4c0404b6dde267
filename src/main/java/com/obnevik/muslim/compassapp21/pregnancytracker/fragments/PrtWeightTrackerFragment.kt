/*
 * Records the user's body weight, one entry per day, and shows the saved entries both as a list
 * and as a line chart. The add button runs addWeight, which checks and parses the typed value,
 * updates the sorted set read from PrtSharedPrefUtils, saves it, then redraws the chart and
 * refreshes the adapter. Tapping a row opens EditWeightDialog, and its callback reloads the list
 * and chart the same way. Both views always read the saved set rather than a copy kept here, so
 * each change must be saved before they are refreshed. The binding exists only between
 * onCreateView and onDestroyView, which is why every view access is null-safe.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import adapters.WeightAdapter
import analytics.trackClick
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.chart.ChartMarkerView
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import common.OnItemClickListener
import common.ToastUtils
import comparators.PrtWeightComparator
import databinding.FragmentPrtWeightTrackerBinding
import dialogs.EditWeightDialog
import formatting.FloatFormatter
import app.ads.ActivityUtils
import listeners.OnWeightUpdatedListener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet

/**
 * Implements the chart selection listener so setupChart can register the fragment with the chart;
 * both callbacks are left empty.
 */
class PrtWeightTrackerFragment : Fragment(), OnChartValueSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var binding: FragmentPrtWeightTrackerBinding? = null
    private var adapter: WeightAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrtWeightTrackerBinding.inflate(inflater, container, false)

        // The adapter starts with an empty list; onViewCreated fills it through reloadWeights.
        adapter = WeightAdapter(ArrayList(), object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored; a
                // missing item ends onItemClick without opening a dialog.
                if (position < 0) return
                showEditDialog(adapter?.getItem(position) ?: return)
            }
        })

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The qualified this is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@PrtWeightTrackerFragment.adapter
        }

        (binding?.addButton ?: return null).trackClick("pregnancy_add_weight", null) {
            addWeight()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is filled before the chart so both show the same saved set once the view
        // exists.
        reloadWeights()
        setupChart()
    }

    private fun addWeight() {
        // Stops early when the host activity cannot show toasts or dialogs.
        if (ActivityUtils.isActivityUnavailable(activity)) return

        ActivityUtils.hideKeyboard(activity)

        val editTextWeight = binding?.weightInput?.text.toString()
        if (TextUtils.isEmpty(editTextWeight)) {
            activity?.let { ToastUtils.show(it, it.getString(R.string.prt_weight_can_t_blank), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0) }
            binding?.weightInput?.requestFocus()
            return
        }

        var weightSet = PrtSharedPrefUtils.getWeightTracker()
        val currDate = PregnancyUtils.getCurrentDate()
        // A comma is turned into a dot so "61,5" parses as 61.5; text that still isn't a number
        // shows the same message as blank input.
        val weightFloat = editTextWeight.replace(',', '.').toFloatOrNull()
        if (weightFloat == null) {
            activity?.let { ToastUtils.show(it, it.getString(R.string.prt_weight_can_t_blank), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0) }
            binding?.weightInput?.requestFocus()
            return
        }
        val lastPeriodMs = PrtSharedPrefUtils.getLastPeriodStartMs()

        // Stays 0 for the first entry, so the first recorded weight shows no gain.
        var lastWeightItemGain = 0f

        if (weightSet != null) {
            if (weightSet.isEmpty()) {
                // start a fresh set ordered by the weight comparator
                weightSet = TreeSet(PrtWeightComparator())
            } else {
                val lastItemAdded = weightSet.last()
                // The gain is measured against the last entry in comparator order, so 60 followed
                // by 61.7 gives 1.7, and 60 followed by 58.5 gives -1.5.
                lastWeightItemGain = weightFloat - lastItemAdded.weight
            }
        }

        // A second entry on the same day updates that day's item instead of adding one. For
        // example, with 60 saved and a gain of 1.0, entering 61.5 gives a gain of 2.5 and a weight
        // of 61.5. The gain is still measured from the weight before that day.
        if (PregnancyUtils.containsDate(currDate.timeInMillis, weightSet)) {
            weightSet?.forEach { item ->
                if (item.dateInMs == currDate.timeInMillis) {
                    //Loss or gain calculation
                    item.gain = item.gain + weightFloat - item.weight
                    item.weight = weightFloat
                }
            }
        } else {
            weightSet?.add(
                PrtWeight(
                    currDate.timeInMillis,
                    weightFloat,
                    lastWeightItemGain,
                    PregnancyUtils.getPregnancyWeek(lastPeriodMs).toInt()
                )
            )
        }

        // This must be saved before setupChart runs, because setupChart reads the stored set
        // rather than this local one.
        PrtSharedPrefUtils.setWeightTracker(weightSet)

        activity?.let { ToastUtils.show(it, it.getString(R.string.prt_weight_added), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0) }
        binding?.weightInput?.setText("")

        setupChart()

        // The adapter gets the set in its iteration order, so list positions follow the
        // comparator's order.
        val weights = ArrayList<PrtWeight>(weightSet!!)
        adapter?.updateWeights(weights)
    }

    fun reloadWeights() {
        // Copies the stored set into a list in iteration order for the adapter.
        val weights = ArrayList<PrtWeight>(PrtSharedPrefUtils.getWeightTracker()!!)
        adapter?.updateWeights(weights)
    }

    private fun setChartData(arrayList: ArrayList<PrtWeight>?) {
        // A null or empty list leaves the chart's current data as it is.
        if (arrayList.isNullOrEmpty()) return

        val mpChartArrayWeight = ArrayList<Entry>()
        val mpChartArrayLines = ArrayList<Entry>()
        // The x value is the entry's index, not its date. Three entries give x = 0, 1 and 2, and
        // DateAxisFormatter turns each index back into that entry's date.
        for (i in arrayList.indices) {
            val weight = arrayList[i].weight
            val weight2 = arrayList[i].weight
            mpChartArrayWeight.add(Entry(i.toFloat(), weight))
            mpChartArrayLines.add(Entry(i.toFloat(), weight2))
        }

        val setWeight = LineDataSet(mpChartArrayWeight, getString(R.string.prt_weight))
        setWeight.valueFormatter = WeightLabelFormatter()
        setWeight.setDrawIcons(false)
        setWeight.setColor(Color.BLUE)
        setWeight.setCircleColor(Color.BLUE)
        setWeight.setLineWidth(1f)
        setWeight.setCircleRadius(3f)
        setWeight.setDrawCircleHole(false)
        setWeight.setFormLineWidth(1f)
        setWeight.setFormSize(15f)
        setWeight.setValueTextSize(10f)
        // Sets a dashed highlight line, 10 long with 5 gaps and no phase offset.
        setWeight.enableDashedHighlightLine(10f, 5f, 0f)

        // configured like the weight set
        val setLines = LineDataSet(mpChartArrayLines, getString(R.string.prt_weight))
        setLines.valueFormatter = WeightLabelFormatterSecond()
        setLines.setDrawIcons(false)
        setLines.setColor(Color.RED)
        setLines.setCircleColor(Color.RED)
        setLines.setLineWidth(1f)
        setLines.setCircleRadius(3f)
        setLines.setDrawCircleHole(false)
        setLines.setFormLineWidth(1f)
        setLines.setFormSize(15f)
        setLines.setValueTextSize(10f)
        setLines.enableDashedHighlightLine(10f, 5f, 0f)

        // Both data sets go into one LineData, so they are drawn on the same axes with the same
        // legend label.
        val dataSets = arrayListOf<ILineDataSet>(
            setWeight,
            setLines
        )

        val data = LineData(dataSets)

        binding?.chart?.data = data
    }

    private fun setupChart() {
        // Returns without doing anything when the view is not available.
        val lineChart = binding?.chart ?: return

        val weights = PrtSharedPrefUtils.getWeightTracker()
        // With fewer than two saved weights the chart is not configured, and cleared instead.
        if (weights.isNullOrEmpty() || weights.size == 1) {
            binding?.chart?.clear()
            return
        }

        // This one list feeds both the axis formatter and setChartData, so x indices and date
        // labels refer to the same entries.
        val weightArrayList = ArrayList<PrtWeight>(weights)

        // no description text
        lineChart.description.isEnabled = false

        lineChart.setTouchEnabled(true)
        lineChart.setOnChartValueSelectedListener(this)
        lineChart.setDrawGridBackground(false)

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv: MarkerView = ChartMarkerView(context, R.layout.prt_chart_marker_view)
        mv.setChartView(lineChart) // For bounds control
        lineChart.marker = mv // Set the marker to the chart

        lineChart.setDragEnabled(true)
        lineChart.setScaleEnabled(true)

        lineChart.setPinchZoom(true)

        val xAxis: XAxis = lineChart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps axis labels at whole indices, each matching one entry.
        xAxis.setGranularity(1f)
        xAxis.valueFormatter = DateAxisFormatter(weights, weightArrayList)

        val yAxis = lineChart.axisLeft
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false
        yAxis.enableGridDashedLine(10f, 10f, 0f)
        // The y range is fixed at 1 to 120, whatever the saved weights are.
        yAxis.setAxisMaximum(120f)
        yAxis.setAxisMinimum(1f)
        yAxis.valueFormatter = WeightAxisFormatter()

        setChartData(weightArrayList)

        // Animates the lines along x over 1500 ms each time the chart is set up.
        lineChart.animateX(1500)

        val legend: Legend = lineChart.legend

        legend.setWordWrapEnabled(true)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        legend.setTextSize(13f)
        legend.setDrawInside(false)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Turns an x value (an entry index) into that entry's day and month, taken from the list built
     * in setupChart.
     */
    class DateAxisFormatter(
        private val weightsSet: TreeSet<PrtWeight>,
        private val weightsList: ArrayList<PrtWeight>
    ) :
        ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            if (weightsSet.isEmpty()) return ""

            if (value < 0) return ""

            // Indices past the end of the list, which zooming or dragging can put on the axis, get
            // an empty label.
            if (value >= weightsList.size) return ""

            // Truncating to Int maps 1.7 to index 1, so a label between points shows the earlier
            // entry's date.
            val item = weightsList[value.toInt()]

            return SimpleDateFormat("dd/MM", Locale.getDefault()).format(item.dateInMs)
        }
    }

    class WeightLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Labels each plotted point with its weight as formatted by FloatFormatter.
            return "" + FloatFormatter.format(value)
        }
    }

    class WeightLabelFormatterSecond : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return "" + FloatFormatter.format(value)
        }
    }

    class WeightAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Drops the fraction, so 72.9 appears as "72 kg".
            return value.toInt().toString() + " kg"
        }
    }

    private fun showEditDialog(weight: PrtWeight) {
        // Stops early when the host activity cannot show a dialog.
        if (ActivityUtils.isActivityUnavailable(activity)) return

        val dialog = activity?.let {
            EditWeightDialog(it, weight, object : OnWeightUpdatedListener {
                // After the dialog changes an entry, both the list and the chart are reloaded from
                // the saved set.
                override fun onWeightUpdated() {
                    reloadWeights()
                    setupChart()
                }
            })
        }
        dialog?.show()
    }
}
