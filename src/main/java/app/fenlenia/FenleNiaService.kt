/*
 * Declares the Retrofit GET endpoint whose rows of FenleNiaSymbol configs are loaded into
 * FenleNiaCache.
 */
package app.fenlenia

import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.ui.main.fenlenia.FenleNiaSymbol
import retrofit2.http.GET

interface FenleNiaService {

    @GET("selnenor-activity/public/data/campaign/candy/valid")
    suspend fun getFenleNiaConfig(): BaseRowsResponse<FenleNiaSymbol>

}
