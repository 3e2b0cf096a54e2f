/*
 * Builds a Vaadin form from a ComboBox that picks one registered operation, an optional shared
 * JsonForm, and a per-operation JsonForm that is replaced whenever the selection changes. The
 * builder methods only record configuration, and build() reads it once, so it must be called after
 * operations and the common schema are registered. encode() merges the selector key, the common
 * fields and the operation fields into one JSON object, either nested under the operation key or
 * flattened. decode() runs the same path in reverse, with suppressEvents set so that restoring
 * values does not notify the JSON listener.
 */
package com.evvabex.utils

import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import org.slf4j.LoggerFactory

/**
 * JsonFormSet - "上位 JsonForm" パターンを自動化する最上位コンポーネント。
 *
 * 構造:
 *   [selector ComboBox]  ← 操作種別の選択
 *   [共通 JsonForm]       ← 全操作に共通するフィールド（--user 等）
 *   [操作別 JsonForm]     ← 選択操作に応じて切り替わる動的フィールド
 *
 * 使用例（nestedMode=true デフォルト）:
 *   { "operation": "add", "user": "john", "add": { "password": "secret" } }
 *
 * 使用例（nestedMode=false）:
 *   { "operation": "add", "user": "john", "password": "secret" }
 */
class JsonFormSet : VerticalLayout() {

    /**
     * The key is both the ComboBox item id and, in nested mode, the JSON property that holds this
     * operation's fields.
     */
    private data class OperationDef(
        val key: String,
        val caption: String,
        val schema: Map<String, Any>,
        val uischema: Map<String, Any>
    )

    /**
     * Insertion order sets the ComboBox item order and makes the first registered operation the
     * initial selection; re-adding a key replaces its definition but keeps its position.
     */
    private val operations = linkedMapOf<String, OperationDef>()
    /**
     * The common form is built only when both this and commonUischema are non-null.
     */
    private var commonSchema: Map<String, Any>? = null
    private var commonUischema: Map<String, Any>? = null
    private var selectorProperty = "operation"
    private var selectorCaption = "Operation"
    private var nestedMode = true
    private var jsonChangeListener: ((String) -> Unit)? = null
    private var operationChangeListener: ((String) -> Unit)? = null

    /**
     * The selector and both forms stay null until build() runs.
     */
    private var selectorComboBox: ComboBox? = null
    private var commonForm: JsonForm? = null
    private var operationForm: JsonForm? = null
    private val operationContainer = VerticalLayout()
    /**
     * The selector listener compares against this value, so reselecting the current operation does
     * not rebuild its form.
     */
    private var currentOperationKey: String? = null
    /**
     * This is true only while decode() runs. Changes from the selector and the child forms then
     * skip fireJsonChange, but operationChangeListener is still invoked.
     */
    private var suppressEvents = false

    init {
        isSpacing = true
        operationContainer.setSpacing(true)
    }

    // --- ビルダーメソッド ---

    /** 操作のスキーマ/UIスキーマを直接登録する。 */
    fun addOperation(
        key: String,
        caption: String,
        schema: Map<String, Any>,
        uischema: Map<String, Any>
    ): JsonFormSet {
        // A duplicate key overwrites the earlier definition.
        operations[key] = OperationDef(key, caption, schema, uischema)
        return this
    }

    /** 操作モデル JSON ({schema, uischema}) を文字列で登録する。 */
    fun addOperation(key: String, caption: String, modelJson: String): JsonFormSet {
        // A parse error is logged and nothing is registered. A missing or non-object schema or
        // uischema becomes an empty map, so the operation is still added.
        try {
            @Suppress("UNCHECKED_CAST")
            val model = mapper.readValue(modelJson, LinkedHashMap::class.java) as Map<String, Any>
            @Suppress("UNCHECKED_CAST")
            val schema = model["schema"] as? Map<String, Any> ?: emptyMap()
            @Suppress("UNCHECKED_CAST")
            val uischema = model["uischema"] as? Map<String, Any> ?: emptyMap()
            addOperation(key, caption, schema, uischema)
        } catch (e: Exception) {
            log.error("Error parsing operation model JSON for '$key'", e)
        }
        return this
    }

    /** 全操作に共通するフィールドのスキーマ（--user など）を設定する。 */
    fun setCommonSchema(schema: Map<String, Any>, uischema: Map<String, Any>): JsonFormSet {
        this.commonSchema = schema
        this.commonUischema = uischema
        return this
    }

    /** 共通スキーマを JSON 文字列で設定する。 */
    fun setCommonSchema(schemaJson: String, uischemaJson: String): JsonFormSet {
        // The two values are parsed in order. If the uischema fails to parse, the new schema is
        // kept while commonUischema keeps its previous value.
        try {
            @Suppress("UNCHECKED_CAST")
            commonSchema = mapper.readValue(schemaJson, LinkedHashMap::class.java) as Map<String, Any>
            @Suppress("UNCHECKED_CAST")
            commonUischema = mapper.readValue(uischemaJson, LinkedHashMap::class.java) as Map<String, Any>
        } catch (e: Exception) {
            log.error("Error parsing common schema JSON", e)
        }
        return this
    }

    /** selector プロパティ名（デフォルト: "operation"）を設定する。 */
    fun setSelectorProperty(name: String): JsonFormSet {
        this.selectorProperty = name
        return this
    }

    /** ComboBox のラベル（デフォルト: "Operation"）を設定する。 */
    fun setSelectorCaption(caption: String): JsonFormSet {
        this.selectorCaption = caption
        return this
    }

    /**
     * true（デフォルト）: 操作フィールドを `{ "selector": "key", "key": {...} }` の形で JSON 化。
     * false: 操作フィールドを `{ "selector": "key", ...fields }` の形でフラット化。
     */
    fun setNestedMode(nested: Boolean): JsonFormSet {
        this.nestedMode = nested
        return this
    }

    /** JSON 変更時に呼び出されるリスナーを登録する。 */
    fun onJsonChange(listener: (String) -> Unit): JsonFormSet {
        this.jsonChangeListener = listener
        return this
    }

    /** 操作選択変更時（操作キーを引数）に呼び出されるリスナーを登録する。 */
    fun onOperationChange(listener: (String) -> Unit): JsonFormSet {
        this.operationChangeListener = listener
        return this
    }

    /** コンポーネントを構築する。addOperation / setCommonSchema 後に呼ぶ。 */
    fun build(): JsonFormSet {
        // Clearing the layout lets build() be called again without duplicating the rows.
        removeAllComponents()

        // selector ComboBox を構築
        selectorComboBox = ComboBox(selectorCaption).apply {
            isNullSelectionAllowed = false
            isTextInputAllowed = false
            isImmediate = true
            setWidth("150px")
            for ((key, def) in operations) {
                addItem(key)
                setItemCaption(key, def.caption)
            }
            // Selecting an operation swaps its form, notifies the operation listener, and then
            // emits the new JSON unless a decode is in progress.
            addValueChangeListener { _ ->
                val key = selectorComboBox!!.value as? String
                if (key != null && key != currentOperationKey) {
                    switchOperation(key)
                    operationChangeListener?.invoke(key)
                    if (!suppressEvents) fireJsonChange()
                }
            }
        }

        // 共通フォームの構築
        if (commonSchema != null && commonUischema != null) {
            commonForm = JsonForm()
            commonForm!!.onJsonChange {
                if (!suppressEvents) fireJsonChange()
            }
            commonForm!!.load(commonSchema!!, commonUischema!!)
        }

        // レイアウトの組み立て
        val topRow = HorizontalLayout().apply {
            isSpacing = true
            addComponent(selectorComboBox)
        }
        addComponent(topRow)
        // The common form sits between the selector row and the operation container, so operation
        // fields always appear last.
        commonForm?.let { addComponent(it) }
        addComponent(operationContainer)

        // 最初の操作を初期選択
        if (operations.isNotEmpty()) {
            // Setting the value triggers the listener above. The first operation's form is
            // therefore created, and because suppressEvents is false, both listeners receive the
            // initial state.
            selectorComboBox!!.value = operations.keys.first()
        }

        return this
    }

    /** 選択された操作の JsonForm を切り替える。 */
    private fun switchOperation(key: String) {
        // The key is recorded before the lookup, and the container is cleared even when the key
        // has no definition.
        currentOperationKey = key
        operationContainer.removeAllComponents()
        val def = operations[key] ?: return

        // A fresh JsonForm is created on every switch, so values typed for a previously selected
        // operation are discarded.
        operationForm = JsonForm()
        operationForm!!.onJsonChange {
            if (!suppressEvents) fireJsonChange()
        }
        operationForm!!.load(def.schema, def.uischema)
        operationContainer.addComponent(operationForm!!)
    }

    /**
     * 全フォームの状態を 1 つの JSON 文字列にエンコードする。
     * 形式は nestedMode フラグに依存する。
     */
    fun encode(): String {
        val map = LinkedHashMap<String, Any>()
        // When no operation is selected, the selector property is an empty string.
        map[selectorProperty] = currentOperationKey ?: ""

        // 共通フォームのフィールドをフラットに追加
        commonForm?.let { form ->
            try {
                @Suppress("UNCHECKED_CAST")
                val commonMap = mapper.readValue(form.encode(), LinkedHashMap::class.java) as Map<String, Any>
                // putAll overwrites existing entries, so a common field with the same name as
                // selectorProperty would replace the operation key.
                map.putAll(commonMap)
            } catch (e: Exception) {
                log.error("Error encoding common form", e)
            }
        }

        // 操作フォームのフィールドを追加
        if (operationForm != null && currentOperationKey != null) {
            try {
                val opJson = operationForm!!.encode()
                // Nested mode produces
                // {"operation":"add","user":"john","add":{"password":"secret"}}. In flat mode,
                // operation fields are merged after the common ones, so a shared field name keeps
                // the operation form's value.
                if (nestedMode) {
                    @Suppress("UNCHECKED_CAST")
                    val opMap = mapper.readValue(opJson, LinkedHashMap::class.java) as Map<String, Any>
                    map[currentOperationKey!!] = opMap
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val opMap = mapper.readValue(opJson, LinkedHashMap::class.java) as Map<String, Any>
                    map.putAll(opMap)
                }
            } catch (e: Exception) {
                log.error("Error encoding operation form", e)
            }
        }

        // The output is pretty-printed, and any serialization failure yields "{}".
        return try {
            mapper.writerWithDefaultPrettyPrinter().writeValueAsString(map)
        } catch (e: Exception) {
            log.error("Error encoding form set to JSON", e)
            "{}"
        }
    }

    /** エンコード済み JSON 文字列を各フォームにセットする（"setData"）。 */
    fun setData(json: String) {
        decode(json)
    }

    /** エンコード済み JSON 文字列を各フォームにセットする（"decode"）。 */
    fun decode(json: String) {
        // Blank input is ignored and leaves all forms untouched.
        if (json.isBlank()) return
        // The flag is raised before the selector is changed, and the finally block clears it even
        // when parsing fails.
        suppressEvents = true
        try {
            @Suppress("UNCHECKED_CAST")
            val map = mapper.readValue(json, LinkedHashMap::class.java) as Map<String, Any>

            // 操作キーを復元
            val operation = map[selectorProperty] as? String
            if (operation != null && operations.containsKey(operation)) {
                // Restoring the selector runs switchOperation, which replaces operationForm with a
                // fresh form. The operation data below is therefore written into the new form,
                // which is why this step comes first.
                selectorComboBox?.value = operation
            }

            // 共通フォームをデコード
            commonForm?.let { form ->
                val commonData = mapper.writeValueAsString(map)
                // The common form receives the entire decoded object, including the selector and
                // operation entries.
                form.setData(commonData)
            }

            // 操作フォームをデコード
            if (operationForm != null && operation != null) {
                if (nestedMode) {
                    // In nested mode, only the sub-object stored under the operation key is
                    // passed. When it is absent, the operation form keeps its freshly loaded
                    // state.
                    val opData = map[operation]
                    if (opData != null) {
                        val opJson = mapper.writeValueAsString(opData)
                        operationForm!!.setData(opJson)
                    }
                } else {
                    // In flat mode, the operation form receives the whole object, the same input
                    // the common form gets.
                    val opJson = mapper.writeValueAsString(map)
                    operationForm!!.setData(opJson)
                }
            }
        } catch (e: Exception) {
            log.error("Error decoding form set JSON", e)
        } finally {
            suppressEvents = false
        }
    }

    // --- 公開ゲッター ---

    /** 現在選択されている操作キーを返す。 */
    fun getOperation(): String? = currentOperationKey

    /** 共通 JsonForm を返す。 */
    fun getCommonForm(): JsonForm? = commonForm

    /** 現在の操作別 JsonForm を返す。 */
    fun getOperationForm(): JsonForm? = operationForm

    /** selector ComboBox を返す。 */
    fun getSelector(): ComboBox? = selectorComboBox

    /**
     * Every notification re-encodes the complete set, so the listener always receives a full JSON
     * document rather than a diff.
     */
    private fun fireJsonChange() {
        jsonChangeListener?.invoke(encode())
    }

    companion object {
        /**
         * One plain ObjectMapper is shared by all instances. Every read here targets a
         * LinkedHashMap, so no class binding takes place.
         */
        private val mapper = ObjectMapper()
        private val log = LoggerFactory.getLogger(JsonFormSet::class.java)
    }
}
