/*
 * Shows and edits two grade scales in one screen: a percentage list and a point-based list with a
 * maximum grade. onCreate injects the DAOs, builds the presenters, asks for the gradebook
 * configuration and all grade types, and the presenter answers through the showConfigurationItem,
 * showGradeType and showGradePointBase callbacks, which fill the in-memory lists and adapters.
 * Add, edit and delete actions come back from AddGradeTypeDialogFragment or the adapters, change
 * the active list, re-sort it and write the whole record back through gradeBookPresenter.update.
 * The shared isPointBase flag decides which list, adapter and record each handler touches. The
 * radio group stores the chosen mode in the configuration item as JSON.
 */
package com.cytetec.app.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao
import com.cytetec.app.domain.database.orm.dao.GradableItemDao
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao
import com.cytetec.app.domain.database.orm.dao.GradeDao
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem
import com.cytetec.app.domain.database.orm.model.gradebook.Grade
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.GradeTypePointBase
import com.cytetec.app.domain.model.GradeTypeRunTime
import com.cytetec.app.domain.model.UserTypeModel
import com.cytetec.app.domain.model.configuration.GradeTypeModel
import com.cytetec.app.domain.popuphandlers.IGradeTypePopUpHandler
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter
import com.cytetec.app.domain.presenter.database.GradeBookPresenter
import com.cytetec.app.domain.utill.UIUtilities
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.adapter.GradeTypeAdapter
import com.cytetec.app.ui.fragment.AddGradeTypeDialogFragment
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog
import com.cytetec.app.ui.listener.IConfigurationItemView
import com.cytetec.app.ui.listener.IGradeBookView
import com.cytetec.app.ui.listener.IGradeTypeAdderView
import kotlinx.android.synthetic.main.activity_gradetype_list.*
import javax.inject.Inject

/**
 * Acts as the view for both presenters and as the click and menu handler for both adapters, so
 * most entry points here are presenter callbacks rather than calls made by this class.
 */
class GradeTypesActivity : BaseActivity(), IGradeTypePopUpHandler, IGradeBookView,
        OnItemAdapterClicked<GradeTypeRunTime>, IGradeTypeAdderView ,IConfigurationItemView{

    /**
     * The DAOs are set by appComponent.inject in onCreate and must not be read before that call.
     */
    @Inject
    lateinit var configurationItemDao: ConfigurationItemDao
    @Inject
    lateinit var gradableItemDao: GradableItemDao
    @Inject
    lateinit var gradeCategoryDao: GradeCategoryDao
    @Inject
    lateinit var gradeDao: GradeDao
    @Inject
    lateinit var gradeTypeDao: GradeTypeDao

    private lateinit var gradeTypeAdapter: GradeTypeAdapter
    private lateinit var gradeTypePointBaseAdapter: GradeTypeAdapter

    /**
     * Percentage record, assigned only in showGradeType; handle, setAddedGradeType and
     * updateTypesRunTime in percentage mode throw if they run before it is assigned.
     */
    lateinit var gradeType: GradeType
    /**
     * Point-based record, assigned only in showGradePointBase; every point-mode write goes through
     * it.
     */
    lateinit var gradeTypePoint: GradeType
    /**
     * showGradeType replaces this reference with the record's own list, so later edits change the
     * list that setTypeRunTimes writes back.
     */
    lateinit var typesRunTime: MutableList<GradeTypeRunTime>
    /**
     * Replaced in showGradePointBase by the list built from the point record's map.
     */
    lateinit var typesRunTimePointBase: ArrayList<GradeTypeRunTime>
    lateinit var gradeTypeModel: GradeTypeModel
    /**
     * Parsed from gradeTypePoint.values; carries the label-to-bound map, the built run-time list
     * and maxGrade, and is passed back in whole on every point-mode save.
     */
    lateinit var gradeTypePointBase: GradeTypePointBase
    /**
     * Starts as an empty ConfigurationItem until showConfigurationItem replaces it;
     * updateConfiguration writes into whichever instance is held.
     */
    var item: ConfigurationItem = ConfigurationItem()
    lateinit var gson :Gson
    /**
     * Set by the radio listener and by showConfigurationItem; every edit and delete handler
     * branches on it.
     */
    var isPointBase =false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gradetype_list)

        (application as CyteTecApplication).appComponent.inject(this)
        // Built after injection because it takes the DAOs as arguments.
        gradeBookPresenter = GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao)
        gradeTypeModel = GradeTypeModel()
        configurationItemPresenter = ConfigurationItemPresenter(this, configurationItemDao)
        // The result arrives in showConfigurationItem, which sets the radio buttons and
        // isPointBase from the stored mode.
        configurationItemPresenter.fillOneTimeOnlyConfigurationByKey("GradebookConfiguration")

        gradeTypeRecyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        gradeTypeRecyclerView.layoutManager = mLayoutManager

        typesRunTime = ArrayList()
        // Both adapters get this activity as context, click listener and menu handler, so their
        // menu clicks land in handleMenuItemClick.
        gradeTypeAdapter = GradeTypeAdapter(this, typesRunTime, this, this)
        gradeTypeRecyclerView.setAdapter(gradeTypeAdapter)

        gradeTypePointBaseRecyclerView.setHasFixedSize(true)
        val pointBaseLayoutManager = LinearLayoutManager(this)
        gradeTypePointBaseRecyclerView.layoutManager = pointBaseLayoutManager

        typesRunTimePointBase = ArrayList()
        gradeTypePointBaseAdapter = GradeTypeAdapter(this, typesRunTimePointBase, this, this)
        gradeTypePointBaseRecyclerView.adapter = gradeTypePointBaseAdapter
        // Both lists stay empty until the presenter calls back showGradeType or
        // showGradePointBase.
        gradeBookPresenter.getAllGradeTypes()
        setSupportActionBar(app_bar)

        supportActionBar?.setTitle(R.string.gradebook_configuration)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        this.setFabImage(gradeTypeFabAdd,R.drawable.fab_add)

        gradeTypeFabAdd.setOnClickListener {
            showAddGradeTypeDialogFragment()
        }

        gson = Gson();
        // Each check sets both containers. Percentage checked: isPointBase false, the percentage
        // ID is saved, the list is shown and the point container hidden. Point checked: the first
        // branch hides the list, then the second either saves the point ID and shows the point
        // container, or reverts to percentage mode.
        gradeTypeSegmentedGroup.setOnCheckedChangeListener { radioGroup, i ->
            gradeTypeRecyclerView.visibility = if (i == R.id.gradeTypeRadioButtonPercentage) {
                isPointBase = false
                updateConfiguration("21C8438E-0A8C-4507-9931-DAFDF52D7539")
                View.VISIBLE
            } else {
                isPointBase = true
                View.GONE
            }
            llContainerPointBase.visibility = if(i == R.id.gradeTypeRadioButtonPoint)
            {
                // Point mode is allowed only when the user type is expired, premium or a school
                // offer; otherwise the screen is switched back to percentage mode and the purchase
                // dialog is shown.
                if(!userTypeModel.isExpired && !userTypeModel.isPremium  && !userTypeModel.isSchoolOffer)
                {
                    // isPointBase was set true just above, so the percentage ID is saved again
                    // here to undo the switch.
                    if(isPointBase)
                    {
                        updateConfiguration("21C8438E-0A8C-4507-9931-DAFDF52D7539")
                    }
                    gradeTypeRadioButtonPercentage.isChecked =true
                    isPointBase = false
                    gradeTypeRecyclerView.visibility = View.VISIBLE
                    PurchaseDialog.newInstance(userTypeModel).show(supportFragmentManager,"")
                    View.GONE
                }
                else {
                    isPointBase =true
                    updateConfiguration("CF991C81-00AC-46C1-AB6C-B105B04193D9")
                    View.VISIBLE
                }

            }
            else {
                isPointBase = false
                View.GONE
            }
        }

        // Registered here and unregistered in onDestroy so a purchase made in the dialog updates
        // userTypeModel while this screen stays open.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("KEY_PURCHASE_SUCCESS"))
    }

    /**
     * Writes the mode by setting the ID on the held GradeTypeModel, serialising the whole model to
     * JSON and sending it as the item's value with a fresh object ID.
     */
    private fun updateConfiguration( id:String)
    {
        gradeTypeModel.gradeTypeID =id
        val json = gson.toJson(gradeTypeModel)
        item?.value = json
        configurationItemPresenter.update(item, UIUtilities.getObjectId(), 2)
    }
    /**
     * Replacing userTypeModel lets the next tap on the point button pass the check in the radio
     * listener without reopening the screen.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            userTypeModel = intent.getParcelableExtra<UserTypeModel>("KEY_PURCHASE_MODEL")
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bar_attendence, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home arrow goes through onBackPressed, so it also tries to save a changed maximum
        // grade.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the add dialog in mode 0 with the active list. Percentage mode passes the highest ID.
     * Point mode also passes the current text of the maximum-grade field.
     */
    private fun showAddGradeTypeDialogFragment() {
        val fragmentAdd: AddGradeTypeDialogFragment
        if (!isPointBase) {
            fragmentAdd = AddGradeTypeDialogFragment()
            fragmentAdd.setView(this)
            // Reading max sorts typesRunTime by ID as a side effect; the list goes back to bound
            // order on the next refreshList.
            fragmentAdd.setMax(max)
            fragmentAdd.setPointBase(isPointBase)
            fragmentAdd.setMode(0)
            fragmentAdd.setGradeTypesRunTime(typesRunTime)
            fragmentAdd.show(supportFragmentManager, "")
        } else {
            fragmentAdd = AddGradeTypeDialogFragment()
            fragmentAdd.setView(this)
            fragmentAdd.setMax(maxPointBaseId)
            fragmentAdd.setMaxGrade(gradeTypeEditTextMax.text.toString())
            fragmentAdd.setPointBase(isPointBase)
            fragmentAdd.setMode(0)
            fragmentAdd.setGradeTypesRunTime(typesRunTimePointBase)
            fragmentAdd.show(supportFragmentManager, "")
        }

    }

    /**
     * Returns the activity itself; the dialogs, the toast and resource lookups in this class use
     * it.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * The toast text comes from Utils.getErrorMSGForCode for the given errorCode; the exception is
     * not shown.
     */
    override fun showFailureResult(ex: Exception, errorCode: Int) {
        val errorMsg = Utils.getErrorMSGForCode(errorCode, context)
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoadingIndicator() {

    }

    override fun showLoadingIndicator() {

    }


    override fun returnSuccessResult(successCode: Int) {

    }


    /**
     * Adapter menu callback for grade entries. Delete is refused for ID 1, and in point mode for
     * any entry whose lowerBound is 0; for example, a map value of 0 in showGradePointBase yields
     * lowerBound 0F and opens the error dialog.
     */
    override fun handleMenuItemClick(item: MenuItem, gradeTypeRunTime: GradeTypeRunTime) {
        val itemId = item.itemId
        if (itemId == R.id.action_edit_behavior) {
            this.showEditGradeTypeDialogFragment(gradeTypeRunTime)
        } else if (itemId == R.id.action_delete_behavior) {
            val resources = context.resources

            if ((gradeTypeRunTime.id == 1L)||(isPointBase && gradeTypeRunTime.lowerBound == 0F)) {
                this.showErrorDeleteCategoryDialog()
            } else {
                this.showDeleteTypeDialog(gradeTypeRunTime)
            }
        }
    }

    /**
     * Mode 2 is used for edits; the dialog gets the entry, the active list and the current
     * maximum-grade text, and its result returns through setUpdatedGradeType.
     */
    private fun showEditGradeTypeDialogFragment(gradeTypeRunTime: GradeTypeRunTime) {
        val gradeTypeDialogFragment = AddGradeTypeDialogFragment()
        gradeTypeDialogFragment.setView(this)
        gradeTypeDialogFragment.setMode(2)
        gradeTypeDialogFragment.setPointBase(isPointBase)
        gradeTypeDialogFragment.setMaxGrade(gradeTypeEditTextMax.text.toString())
        gradeTypeDialogFragment.setGradeTypeRunTime(gradeTypeRunTime)
        if (!isPointBase)
            gradeTypeDialogFragment.setGradeTypesRunTime(typesRunTime)
        else
            gradeTypeDialogFragment.setGradeTypesRunTime(typesRunTimePointBase)
        gradeTypeDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * Overload for the configuration menu IDs; here delete goes straight to the confirm dialog
     * without the ID 1 and zero-bound checks above.
     */
    override fun handleMenuItemClick(item: MenuItem, position: Int?, value: String, gradeTypeRunTime: GradeTypeRunTime) {
        val itemId = item.itemId
        if (itemId == R.id.action_edit_configuration) {
            showEditGradeTypeDialogFragment(gradeTypeRunTime)
        } else if (itemId == R.id.action_delete_configuration) {
            showDeleteTypeDialog(gradeTypeRunTime)
        }
    }

    /**
     * On confirm, the entry is removed from the active list by object equality and handle saves
     * the shortened list; cancel or dismissing the dialog changes nothing.
     */
    private fun showDeleteTypeDialog(gradeTypeRunTime: GradeTypeRunTime) {
        val res = context.resources
        val builder = AlertDialog.Builder(context)
        builder.setTitle(res.getString(R.string.str_delete_gradelevel_title))
        builder.setMessage(res.getString(R.string.str_are_you_sure))
        builder.setPositiveButton(res.getString(R.string.str_confirm)) { dialogInterface: DialogInterface, i: Int ->
            if (isPointBase)
                typesRunTimePointBase.remove(gradeTypeRunTime)
            else
                typesRunTime.remove(gradeTypeRunTime)
            handle()
        }
        builder.setNegativeButton(res.getString(R.string.str_cancel), null)
        builder.setCancelable(true)
        builder.create().show()
    }

    /**
     * Only informs the user; the confirm button has no action and nothing is removed.
     */
    protected fun showErrorDeleteCategoryDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(R.string.str_delete_gradelevel_title)
        builder.setMessage(resources.getString(R.string.error_delete_type))
        builder.setPositiveButton(R.string.str_confirm, null)
        builder.setCancelable(true)
        builder.create().show()
    }


    /**
     * Saves the active list into its record with a new object ID. In point mode gradeTypePointBase
     * goes along, so maxGrade is saved with the entries.
     */
    private fun handle()
    {
        if (isPointBase)
        {
            gradeTypePoint.setTypePointBaseRunTimes(gradeTypePointBase,typesRunTimePointBase)
            gradeBookPresenter.update(gradeTypePoint, UIUtilities.getObjectId())
        }
        else
        {
            gradeType.setTypeRunTimes(typesRunTime)
            gradeBookPresenter.update(gradeType, UIUtilities.getObjectId())
        }
    }
    /**
     * **Gradebook Presenter Function**
     * @param gradeType
     */
    override fun showGradeType(gradeType: GradeType) {
        this.gradeType = gradeType
        typesRunTime = gradeType.getTypeRunTimes()
        refreshList()
    }

    override fun showGradesForGradableItem(grades: List<Grade>, gradableItemId: String) {

    }

    override fun showGradesForClass(studentItemsGrades: HashMap<Student, HashMap<GradableItem, Grade>>, grades: List<Grade>) {
    }

    override fun showCategoriesForClass(gradeCategories: List<GradeCategory>) {

    }

    override fun showItemsForCategoriesForClass(gradeCategories: List<GradeCategory>, categoryItems: HashMap<GradeCategory, List<GradableItem>>) {

    }

    override fun showItemsForCategory(gradableItems: List<GradableItem>) {

    }

    override fun showGradesForStudent(grades: List<Grade>) {

    }

    override fun showGradesForStudent(grades: List<Grade>, studentId: String) {

    }

    override fun showError(throwable: Throwable) {

    }

    /**
     * Appends the new entry to the active list, re-sorts and shows it, then saves the full list in
     * the matching record.
     */
    override fun setAddedGradeType(gradeTypeRunTime: GradeTypeRunTime) {
        if(isPointBase)
        {
            typesRunTimePointBase.add(gradeTypeRunTime)
            refreshList()
            gradeTypePoint.setTypePointBaseRunTimes(gradeTypePointBase,typesRunTimePointBase)
            gradeBookPresenter.update(gradeTypePoint, UIUtilities.getObjectId())
        }
        else
        {
            typesRunTime.add(gradeTypeRunTime)
            refreshList()
            gradeType.setTypeRunTimes(typesRunTime)
            gradeBookPresenter.update(gradeType, UIUtilities.getObjectId())
        }
    }

    override fun setUpdatedGradeType(gradeTypeRunTime: GradeTypeRunTime) {
        updateTypesRunTime(gradeTypeRunTime)
    }

    /**
     * Finds the entry with the same ID, removes it and appends the new one, so the following sort
     * puts it back in bound order. The break ends the index loop right after the list is changed,
     * so no stale index is read; with no match nothing is saved.
     */
    private fun updateTypesRunTime(gradeTypeRunTime: GradeTypeRunTime) {
        if (isPointBase)
        {
            gradeTypePointBaseAdapter.setPointBase(isPointBase)
            for (i in typesRunTimePointBase.indices)
                if (typesRunTimePointBase[i].id == gradeTypeRunTime.id) {
                    typesRunTimePointBase.removeAt(i)
                    typesRunTimePointBase.add(gradeTypeRunTime)
                    refreshPointBase()
                    gradeTypePoint.setTypePointBaseRunTimes(gradeTypePointBase,typesRunTimePointBase)
                    gradeBookPresenter.update(gradeTypePoint, UIUtilities.getObjectId())
                    break
                }
        }
        else
        {
            for (i in typesRunTime.indices)
                if (typesRunTime[i].id == gradeTypeRunTime.id) {
                    typesRunTime.removeAt(i)
                    typesRunTime.add(gradeTypeRunTime)
                    refreshList()
                    gradeType.setTypeRunTimes(typesRunTime)
                    gradeBookPresenter.update(gradeType, UIUtilities.getObjectId())
                    break
                }
        }

    }

    /**
     * Row clicks are ignored; edits come only through the row menus.
     */
    override fun onItemAdapterClicked(gradeTypeRunTime: GradeTypeRunTime, position: Int) {}

    /**
     * Sorts in descending lowerBound order before display; for example, bounds 60, 90 and 0 become
     * 90, 60, 0.
     */
    private fun refreshList() {
        typesRunTime.sortWith(Comparator { type1, type2 ->
            when {
                type1.lowerBound > type2.lowerBound -> -1
                type1.lowerBound < type2.lowerBound -> 1
                else -> 0
            }
        })
        gradeTypeAdapter.setPointBase(false)
        gradeTypeAdapter.items.addAll(typesRunTime)
        gradeTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Same descending sort and display as refreshList, for the point list, with the adapter set to
     * point mode.
     */
    private fun refreshPointBase()
    {
        typesRunTimePointBase.sortWith(Comparator { type1, type2 ->
            when {
                type1.lowerBound > type2.lowerBound -> -1
                type1.lowerBound < type2.lowerBound -> 1
                else -> 0
            }
        })
        gradeTypePointBaseAdapter.setPointBase(true)
        gradeTypePointBaseAdapter.items.addAll(typesRunTimePointBase)
        gradeTypePointBaseAdapter.notifyDataSetChanged()
    }


    /**
     * Sorts ascending by ID and returns the last one, which is the largest; for example, IDs 3, 1,
     * 2 give 3. The list must not be empty, since the last element is read.
     */
    private val max: Long
        get() {
            typesRunTime.sortWith(Comparator { type1, type2 ->
                when {
                    type1.id < type2.id -> -1
                    type1.id > type2.id -> 1
                    else -> 0
                }
            })
            return typesRunTime[typesRunTime.size - 1].id
        }


    /**
     * Same as max for the point list; it also leaves that list sorted by ID.
     */
    private val maxPointBaseId: Long
        get() {
            typesRunTimePointBase.sortWith(Comparator { type1, type2 ->
                when {
                    type1.id < type2.id -> -1
                    type1.id > type2.id -> 1
                    else -> 0
                }
            })
            return typesRunTimePointBase[typesRunTimePointBase.size - 1].id
        }

    /**
     * Sorts the point list in ascending lowerBound order and returns the highest bound, so the
     * list must not be empty.
     */
    private val maxPointBase:Float
        get(){
            typesRunTimePointBase.sortWith(Comparator{ type1, type2 ->
                when{
                    type1.lowerBound<type2.lowerBound -> -1
                    type1.lowerBound>type2.lowerBound ->1
                    else -> 0
                }
            })
            return typesRunTimePointBase[typesRunTimePointBase.size-1].lowerBound
        }

    /**
     * A null item is ignored. Otherwise the item is kept for later updates and its JSON value is
     * parsed; the point ID switches to point mode with the container shown, and the percentage ID
     * shows the list. Any other ID leaves the screen as it is.
     */
    override fun showConfigurationItem(item: ConfigurationItem?) {
        if (item != null) {
            this.item = item
            val gson = GsonBuilder().create()
            gradeTypeModel = gson.fromJson(item.value, GradeTypeModel::class.java)
            if(gradeTypeModel.getGradeTypeID() == "CF991C81-00AC-46C1-AB6C-B105B04193D9")
            {
                isPointBase =true
                gradeTypeRadioButtonPoint.isChecked =true
                llContainerPointBase.visibility=View.VISIBLE
            }
            else if(gradeTypeModel.getGradeTypeID() == "21C8438E-0A8C-4507-9931-DAFDF52D7539") {
                gradeTypeRadioButtonPercentage.isChecked = true
                isPointBase =false
                gradeTypeRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun showConfigurationItems(configurationItems: MutableList<ConfigurationItem>?) {

    }

    /**
     * Parses the record's values JSON and turns each map entry, in map order, into a run-time
     * entry with a sequential ID starting at 0 and its value as lowerBound. For example, {A: 90,
     * B: 80} gives (0, A, 90f) and (1, B, 80f).
     */
    override fun showGradePointBase(gradeType: GradeType) {
        gradeTypePoint =gradeType
        val gson = Gson()
        gradeTypePointBase = gson.fromJson(gradeTypePoint.values,GradeTypePointBase::class.java)
        var id = 0L
        val data = ArrayList<GradeTypeRunTime>()

        for ((key,value) in gradeTypePointBase.map)
        {
            data.add(GradeTypeRunTime(id,key,value.toFloat()))
            id++
        }
        gradeTypePointBase.gradeTypeRunTimes  = data
        gradeTypeEditTextMax.setText(gradeTypePointBase.maxGrade.toString())
        typesRunTimePointBase = gradeTypePointBase.gradeTypeRunTimes
        refreshPointBase()

        // On Done, a blank field gets the saved maximum back and a non-blank one is tried as a new
        // maximum. Any other action resets the text and returns false, so the event is handled
        // elsewhere.
        gradeTypeEditTextMax.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(gradeTypeEditTextMax.text.toString().isBlank()){
                        gradeTypeEditTextMax.setText(gradeTypePointBase.maxGrade.toString())
                    }
                    else{
                        updateWithNewMaxGrade()
                    }
                    Utils.hideKeyboard(this@GradeTypesActivity)
                    true
                } else {
                    gradeTypeEditTextMax.setText(gradeTypePointBase.maxGrade.toString())
                    false
                }
            }
        })

    }

    /**
     * A blank field is restored and the screen closes. Otherwise the screen closes only when no
     * new maximum was saved; for example, "100" with a saved 100 closes it, while "120" shows the
     * alert, saves and stays.
     */
    override fun onBackPressed() {
        Utils.hideKeyboard(this)
        if(gradeTypeEditTextMax.text.toString().isBlank()){
            gradeTypeEditTextMax.setText(gradeTypePointBase.maxGrade.toString())
            super.onBackPressed()
        }
        else if(!updateWithNewMaxGrade()) {
            super.onBackPressed()
        }
    }
    /**
     * The field text is parsed with toFloat, so non-numeric text throws. Returns true only for a
     * positive value that differs from the saved maximum. In that case the alert is shown, the
     * maximum is stored and the point record is saved; otherwise the saved value is put back in
     * the field.
     */
    private fun updateWithNewMaxGrade():Boolean{
        val max = gradeTypeEditTextMax.text.toString().toFloat()
        return if(max > 0 && gradeTypePointBase.maxGrade!= max){
            showChangeGradeAlert()
            gradeTypePointBase.maxGrade = max
            gradeTypePoint.setTypePointBaseRunTimes(gradeTypePointBase,typesRunTimePointBase)
            gradeBookPresenter.update(gradeTypePoint, UIUtilities.getObjectId())
            true
        }else{
            gradeTypeEditTextMax.setText(gradeTypePointBase.maxGrade.toString())
            false
        }
    }
    /**
     * Tells the user the point scale changed after a new maximum grade; the OK button only closes
     * the dialog.
     */
    private fun showChangeGradeAlert() {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(R.string.alert)
        builder.setMessage(R.string.alert_point_base_grade_changed)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.zxing_button_ok)
        ) { dialogInterface: DialogInterface, i: Int ->
            // the dismiss view is only looked up here, nothing is changed on it
            dismiss
        }
        builder.create()
        builder.show()
    }


}
