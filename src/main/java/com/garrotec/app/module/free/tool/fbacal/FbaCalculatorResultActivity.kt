/*
 * Shows the fee and profit estimate for one product and lets the user recompute it in FBA or FBM
 * mode. initData reads the marketplace and ASIN extras and asks FbaCalViewModel to calculate. It
 * then observes fbaCalResult: each result is stored in resultBean and either fills the product
 * header or, for a recalculation, redraws the figures. The currency spinner, the mode tabs and the
 * price fields all write into shared state (currencyCode, fbaMode, amount and the custom values
 * held by resultBean). refreshCalculation either draws fees locally through calculateResults or
 * asks the view model again when the entered sell price no longer matches resultBean.amount.
 */
package com.garrotec.app.module.free.tool.fbacal

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFbaCalculatorResultBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.tools.fba.FbaCalViewModel
import app.tools.fba.SpinnerItemAdapter as SymbolsAdapter
import app.marketplace2.Marketplace
import java.util.Currency

class FbaCalculatorResultActivity : BaseCoreActivity<LayoutFbaCalculatorResultBinding>() {
    /**
     * Latest result from the view model. It is null until the first result arrives, and every
     * field watcher and calculation skips its work while it is null.
     */
    private var resultBean: FbaCalSource? = null
    /**
     * True when tab 0 (FBA) is selected and false for any other tab (FBM). It decides which fee
     * rows are shown, which base cost is used and whether buyer shipping is added to the sale
     * price.
     */
    private var fbaMode = true
    /**
     * Currency code used as the key into currencyMap and passed to every resultBean getter and
     * setter. It starts as USD and is replaced by the code of the first non-recalculated result
     * and by each spinner choice.
     */
    var currencyCode = "USD"
    /**
     * Display symbol set only by updateSymbolsAndPrices; refreshCalculation draws nothing while it
     * is null.
     */
    private var symbol: String? = null
    private lateinit var marketplaceId: String
    private lateinit var asinName: String
    private lateinit var currencyMap: HashMap<String, String>
    private var loadingView: View? = null
    /**
     * Sell price as returned by resultBean.getCalAmount, compared with resultBean.amount to decide
     * whether a new request is needed. Because it starts at 0.0, the first calculateFba request is
     * sent with 0.0.
     */
    private var amount = 0.0
    lateinit var viewModel: FbaCalViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(
            R.string._APPLICATION_CENTER_TITLE_CALCULATOR)
    }

    /**
     * The first call inflates the stub, which puts the loading view on screen; later calls only
     * make the kept view visible again.
     */
    private fun showLoading() {
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        } else {
            loadingView = binding.loading.inflate()
        }
    }

    /**
     * Does nothing if the loading view was never inflated.
     */
    private fun hideLoading() {
        if (loadingView != null) {
            loadingView!!.visibility = View.GONE
        }
    }

    /**
     * Returns before any setup if either extra is missing. Otherwise the order is: set the ship
     * label, show loading, send the first request, build the currency list, then attach observers
     * and listeners.
     */
    override fun initData() {
        val mId = intent.getStringExtra("marketplaceId")
        if (mId != null) {
            marketplaceId = mId
        } else {
            return
        }
        val asin = intent.getStringExtra("asin") ?: return
        asinName = asin
        updateShipLabel()
        showLoading()
        // NewInstanceFactory builds a new instance directly, so this view model is not stored in
        // the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FbaCalViewModel::class.java)
        viewModel.calculateFba(marketplaceId, asinName, amount)
        currencyMap = hashMapOf(
            "USD" to getString(R.string.usd),
            "CAD" to getString(R.string.cad),
            "MXN" to getString(R.string.mxn),
            "GBP" to getString(R.string.gbp),
            "EUR" to getString(R.string.eur),
            "JPY" to getString(R.string.jpy),
            "INR" to getString(R.string.inr),
            "AUD" to getString(R.string.aud),
            "NZD" to getString(R.string.nzd),
            "BRL" to getString(R.string.brl),
            "CNY" to getString(R.string.cny)
        )
        // The order follows HashMap iteration, not the order written above. Spinner positions
        // index into this list, so the same list must be used in onItemSelected.
        val spinnerData = currencyMap.values.toList()
        binding.symbolSpinner.adapter =
            SymbolsAdapter(this, spinnerData, getString(R.string.usd))
        // 处理数据回传
        viewModel.fbaCalResult.observe(this, Observer { result: FbaCalSource ->
            // 数据回传
            resultBean = result
            // 1.是否为自定义计算的数据，修改UI，数据回传时的 fba 操作
            if (!result.isRecalculator) {
                // 图片
                result.setImage(this@FbaCalculatorResultActivity, binding.img)
                // currency code
                currencyCode = result.currencyCode
                // 标题
                binding.name.text = result.title
                // ASIN
                binding.asin.text = result.getAsinName(this@FbaCalculatorResultActivity)
                // 尺寸
                binding.size.text = result.getSizeInfo()
                // 重量
                binding.weight.text = result.getWeightInfo()
                // 品类
                binding.category.text = result.productGroup
                // 价格
                updateSymbolsAndPrices()
                // symbols
                val symbolStr = currencyMap[currencyCode]
                // -1 when the result's currency has no entry in currencyMap; in that case the
                // spinner keeps its current selection.
                val index = if (symbolStr == null) -1 else spinnerData.indexOf(symbolStr)
                if (index != -1) {
                    // A change of selection triggers onItemSelected, which maps the label back to
                    // currencyCode and rewrites the prices.
                    binding.symbolSpinner.setSelection(index)
                }
            } else { // 自定义计算
                // A recalculation result only redraws the figures and leaves the header as it is.
                refreshCalculation()
            }
            hideLoading()
            // 点击区计算
            binding.actionCal.setOnClickListener {
                binding.layoutBefore.visibility = View.GONE
                binding.layoutResult.visibility = View.VISIBLE
                // 计算结果
                refreshCalculation()
            }
            // 点击区重新计算
            binding.actionReCal.setOnClickListener {
                binding.layoutBefore.visibility = View.VISIBLE
                binding.layoutResult.visibility = View.GONE
            }
        })
        // Load state is only used to hide the spinner overlay; its value is ignored.
        viewModel.loadStateHolder.observe(this) {
            // 隐藏 loading
            hideLoading()
        }
        // 货币选择
        binding.symbolSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reverse lookup from display label to currency code. If no label matches,
                // currencyCode keeps its old value.
                val spinnerKey = spinnerData[position]
                // 找到相应的货币
                for (entry in currencyMap) {
                    if (TextUtils.equals(entry.value, spinnerKey)) {
                        currencyCode = entry.key
                        break
                    }
                }
                updateSymbolsAndPrices()
                // 设置自定义 label 为默认选中
                val adapter = binding.symbolSpinner.adapter as SymbolsAdapter
                // Records the chosen label in the adapter as its default selection.
                adapter.defaultSelect = spinnerKey
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // tab 选择
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Position 0 is FBA; any other position switches to FBM.
                fbaMode = tab.position == 0
                updateShipLabel()
                refreshCalculation()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.sellPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the field itself rather than the callback argument. Empty text resets amount
            // to 0.0. Otherwise the parsed number is passed through getCalAmount with the current
            // currency when a result exists, so that it can be compared with resultBean.amount.
            override fun afterTextChanged(ss: Editable?) {
                val str = this@FbaCalculatorResultActivity.binding.sellPrice.text.toString()
                if (TextUtils.isEmpty(str)) {
                    amount = 0.0
                    return
                }
                amount = parseInput(str)
                if (resultBean != null) {
                    amount = resultBean!!.getCalAmount(currencyCode, amount)
                }
            }
        })
        binding.buyerShip.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text leaves the stored buyer shipping value unchanged.
            override fun afterTextChanged(ss: Editable?) {
                val str = this@FbaCalculatorResultActivity.binding.buyerShip.text.toString()
                if (TextUtils.isEmpty(str)) {
                    return
                }
                val tempShip = parseInput(str)
                resultBean?.setCalCustomShip(currencyCode, tempShip)
            }
        })
        binding.cost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text leaves the stored custom cost unchanged.
            override fun afterTextChanged(ss: Editable?) {
                val str = this@FbaCalculatorResultActivity.binding.cost.text.toString()
                if (TextUtils.isEmpty(str)) {
                    return
                }
                val tempCost = parseInput(str)
                resultBean?.setCalCustomCost(currencyCode, tempCost)
            }
        })
        binding.ship.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text leaves the stored average shipping value unchanged.
            override fun afterTextChanged(ss: Editable?) {
                val str = this@FbaCalculatorResultActivity.binding.ship.text.toString()
                if (TextUtils.isEmpty(str)) {
                    return
                }
                val tempShip = parseInput(str)
                resultBean?.setCalCustomAvgShip(currencyCode, tempShip)
            }
        })
    }

    /**
     * Currency.getInstance throws for a code it does not know. Each setText below fires that
     * field's watcher, which stores the value again using the current currencyCode.
     */
    private fun updateSymbolsAndPrices() {
        val instance = Currency.getInstance(currencyCode)

        symbol = Marketplace.normalizeCurrencySymbol(instance.symbol ?: "-")
        binding.sellPriceSymbol.text = symbol
        binding.buyerShipSymbol.text = symbol
        binding.costSymbol.text = symbol
        binding.shipSymbol.text = symbol
        if (resultBean == null) {
            return
        }
        // The sell price field is always rewritten. The other three are rewritten only if the user
        // has already typed into them, so empty fields stay empty.
        binding.sellPrice.setText(resultBean!!.getRealAmount(currencyCode))
        if (!TextUtils.isEmpty(binding.buyerShip.text.toString())) {
            binding.buyerShip.setText(
                resultBean!!.getRealValue(currencyCode, resultBean!!.customShip)
            )
        }
        if (!TextUtils.isEmpty(binding.cost.text.toString())) {
            binding.cost.setText(resultBean!!.getRealValue(currencyCode, resultBean!!.customCost))
        }
        if (!TextUtils.isEmpty(binding.ship.text.toString())) {
            binding.ship
                .setText(resultBean!!.getRealValue(currencyCode, resultBean!!.customAvgShip))
        }
    }

    /**
     * Only called from refreshCalculation, after symbol and resultBean have been checked for null.
     */
    private fun calculateResults() {
        // 费用
        binding.referralFee.text = "$symbol${resultBean!!.getReferralFee(currencyCode)}"
        if (fbaMode) {
            binding.storageFee.text = "$symbol${resultBean!!.getStorageFee(currencyCode)}"
            binding.fbaFee.text = "$symbol${resultBean!!.getFbaFee(currencyCode)}"
        }
        // 成本、运费
        var costFee = if (fbaMode) {
            resultBean!!.getCostFee(currencyCode)
        } else {
            resultBean!!.getCostFeeFbm(currencyCode)
        }
        val costStr = binding.cost.text.toString()
        if (!TextUtils.isEmpty(costStr)) {
            costFee += Ama4sellerUtils.roundDouble2(parseInput(costStr))
        }
        val shipStr = binding.ship.text.toString()
        if (!TextUtils.isEmpty(shipStr)) {
            costFee += Ama4sellerUtils.roundDouble2(parseInput(shipStr))
        }
        costFee = Ama4sellerUtils.roundDouble2(costFee)
        binding.resultCost.text = "$symbol$costFee"
        // 税
        var taxFee = 0.0
        val taxRate = binding.tax.text.toString()
        val taxRateValue = if (TextUtils.isEmpty(taxRate)) 0.0 else parseInput(taxRate)
        // A blank or zero rate skips getTax and leaves the tax at 0.0.
        if (taxRateValue != 0.0) {
            taxFee = resultBean!!.getTax(currencyCode, taxRateValue)
        }
        taxFee = Ama4sellerUtils.roundDouble2(taxFee)
        binding.resultTax.text = "$symbol$taxFee"
        // 利润/率
        // 售价
        var salePrice = 0.0
        // In FBA mode the sale price is the sell price field alone. In FBM mode buyer shipping is
        // added: a price of 20 with buyer shipping of 5 gives 25.
        if (fbaMode) {
            val salePriceStr = binding.sellPrice.text.toString()
            if (!TextUtils.isEmpty(salePriceStr)) {
                salePrice = parseInput(salePriceStr)
            }
        } else {
            // FBM
            var buyerShipPrice = 0.0
            val buyerShipStr = binding.buyerShip.text.toString()
            if (!TextUtils.isEmpty(buyerShipStr)) {
                buyerShipPrice = Ama4sellerUtils.roundDouble2(parseInput(buyerShipStr))
            }
            val salePriceStr = binding.sellPrice.text.toString()
            if (!TextUtils.isEmpty(salePriceStr)) {
                salePrice = buyerShipPrice + parseInput(salePriceStr)
            } else {
                salePrice = buyerShipPrice + 0.0
            }
        }
        // 利润 (FBM 售价已含买家运费). Example: 25.00 - 9.70 - 1.30 gives a profit of 14.00.
        val realProfit = Ama4sellerUtils.roundDouble2(salePrice - costFee - taxFee)
        binding.resultProfit.text = "$symbol$realProfit"
        // 利润率
        var profitRate = Ama4sellerUtils.formatDoubleDefault(realProfit / salePrice * 100) + "%"
        binding.resultRate.text = profitRate
    }

    /**
     * Shows or hides the FBA-only fee rows first, so the layout matches the mode even when no
     * figures can be drawn yet.
     */
    private fun refreshCalculation() {
        if (!fbaMode) {
            binding.lReferral.visibility = View.GONE
            binding.hStorageFee.visibility = View.GONE
            binding.storageFee.visibility = View.GONE
            binding.lStorage.visibility = View.GONE
            binding.hFbaFee.visibility = View.GONE
            binding.fbaFee.visibility = View.GONE
        } else {
            binding.lReferral.visibility = View.VISIBLE
            binding.hStorageFee.visibility = View.VISIBLE
            binding.storageFee.visibility = View.VISIBLE
            binding.lStorage.visibility = View.VISIBLE
            binding.hFbaFee.visibility = View.VISIBLE
            binding.fbaFee.visibility = View.VISIBLE
        }
        if (symbol == null) {
            return
        }
        resultBean ?: return
        // Exact double comparison. Any change in the sell price sends a new request, whose result
        // comes back through the fbaCalResult observer.
        if (amount == resultBean!!.amount) {
            // 数据未变化，计算费用
            calculateResults()
        } else {
            // 重新设置数据并计算
            viewModel.calculateFba(marketplaceId, asinName, amount)
        }
    }

    /**
     * The fbaSpecific group is visible only in FBM mode, and the hShip label switches between the
     * FBA and FBM texts.
     */
    private fun updateShipLabel() {
        if (fbaMode) {
            binding.fbaSpecific.visibility = View.GONE
            binding.hShip.text = getString(R.string.fba_cal_fba_ship)
        } else {
            binding.fbaSpecific.visibility = View.VISIBLE
            binding.hShip.text = getString(R.string.fba_cal_fbm_ship)
        }
    }

    private fun parseInput(str: String): Double {
        var tempStr = str
        if (str.contains(".")) {
            tempStr = "0$str"
        }
        return tempStr.toDouble()
    }

}
