/*
 * Runs an Apollo query and either returns its data or throws one of the app's own exception types.
 * Transport failures come in as ApolloHttpException or ApolloException. HTTP status 413 and 429
 * map straight to limit exceptions. Other HTTP failures are classified by the error code in the
 * response body. Replies that arrive but contain GraphQL errors are classified by the first
 * error's extensions code, and a reply without data also fails. Every classified error except the
 * two status-code cases is logged at debug level first.
 */
package com.pelnorel.android.datasource.remote

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.remote.error.BadInputException
import com.pelnorel.android.datasource.remote.error.BadQueryException
import com.pelnorel.android.datasource.remote.error.InternalServerErrorException
import com.pelnorel.android.datasource.remote.error.MaintenanceException
import com.pelnorel.android.datasource.remote.error.OtherException
import com.pelnorel.android.datasource.remote.error.QueryComplexityLimitException
import com.pelnorel.android.datasource.remote.error.RateLimitException
import com.pelnorel.android.datasource.remote.error.UnauthorizedException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GraphQLClient(private val apolloClient: ApolloClient, private val logger: Logger) {

    suspend fun <D : Query.Data> fetch(query: Query<D>): D {
        // ApolloHttpException is caught before its supertype ApolloException; in the other order
        // the HTTP branch would never be reached.
        val response = try {
            apolloClient.query(query).execute()
        } catch (e: ApolloHttpException) {
            // Status codes are checked before the body is read, so 413 and 429 never depend on the
            // body's shape.
            if (e.statusCode == HTTP_STATUS_CODE_QUERY_COMPLEXITY) {
                throw QueryComplexityLimitException(message = e.message.orEmpty())
            } else if (e.statusCode == HTTP_STATUS_CODE_RATE_LIMIT) {
                throw RateLimitException(message = e.message.orEmpty())
            }
            // error code from errors[0].extensions.code of the response body, if it can be parsed
            val apiErrorCode = try {
                e.body?.readUtf8()
                    ?.let { Json.parseToJsonElement(it).jsonObject }
                    ?.get("errors")?.let { it as? JsonArray }?.getOrNull(0)?.jsonObject
                    ?.get("extensions")?.jsonObject
                    ?.get("code")?.jsonPrimitive?.content
            } catch (parseException: IllegalArgumentException) {
                null
            }
            logger.d(LOG_TAG, "ApolloHttpException: message=${e.message}, cause=${e.cause}, localized=${e.localizedMessage}")
            when (apiErrorCode) {
                "UNAUTHORIZED" -> throw UnauthorizedException(message = e.message.orEmpty())
                else -> throw OtherException(message = e.message.orEmpty())
            }
        } catch (e: ApolloException) {
            logger.d(LOG_TAG, "ApolloException: message=${e.message}, cause=${e.cause}, localized=${e.localizedMessage}")
            throw OtherException(message = e.message.orEmpty())
        }
        // Only the first error is inspected. A reply that has both data and errors still throws,
        // and its data is dropped.
        response.errors?.firstOrNull()?.let { error ->
            val apiErrorCode: Any? = error.extensions?.get("code")
            val httpStatusCode = error.extensions?.get("statusCode")
            val traceId = response.extensions["trace_id"]
            logger.d(LOG_TAG, "GraphQL Error: code=$apiErrorCode, statusCode=$httpStatusCode, message=${error.message}, traceId=$traceId")
            when (apiErrorCode) {
                "BAD_QUERY" -> throw BadQueryException(message = error.message)
                "BAD_INPUT" -> throw BadInputException(message = error.message)
                "INTERNAL_SERVER_ERROR" -> throw InternalServerErrorException(message = error.message)
                "UNAVAILABLE" -> throw MaintenanceException(message = error.message)
                else -> throw OtherException(message = error.message)
            }
        }
        // Reached only when there are no errors; null data in that case still throws.
        return response.data ?: throw OtherException("data not found.")
    }

    companion object {
        private const val LOG_TAG: String = "GraphQLClient"

        private const val HTTP_STATUS_CODE_QUERY_COMPLEXITY: Int = 413

        private const val HTTP_STATUS_CODE_RATE_LIMIT: Int = 429
    }
}
