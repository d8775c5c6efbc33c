package com.pelnorel.syntax.domain.model.token

/**
 * An class for `com.pelnorel.syntax.domain.model.token.Token`
 */
abstract class TokenFactory {

    /**
     * Each val below is built once, when this companion object is first used, and every read
     * returns that same Token object. Code that compares tokens by identity will therefore see
     * them as equal, and code that changes state inside a shared token changes it for all users.
     * text() and info() build a new Token on every call. TokenFactory is abstract and has no
     * members of its own, so it is never created; it only groups these factories under one name.
     * In info(), title and hiddenLineBreaks may be null, and message is stored as passed, so an
     * empty list gives an info token with no message tokens.
     */
    companion object {

        /**
         * Return [DELETED] token instance for `com.pelnorel.syntax.domain.model.token.Token`
         */
        val deleted = Token(value = Token.Value.Deleted(Deleted()))

        /**
         * Return [TO_ALL] token instance for `com.pelnorel.syntax.domain.model.token.Token`
         */
        val toAll = Token(value = Token.Value.ToAll(ToAll()))

        /**
         * Return [LOGICAL_LINE_BREAK] token instance for `com.pelnorel.syntax.domain.model.token.Token`
         */
        val logicalLineBreak = Token(value = Token.Value.LogicalLineBreak(LogicalLineBreak()))

        /**
         * Return a [TEXT] token instance for `com.pelnorel.syntax.domain.model.token.Token`
         * @param text text to be applied
         */
        fun text(text: String) = Token(value = Token.Value.Text(text))

        /**
         * Return an [INFO] token instance for `com.pelnorel.syntax.domain.model.token.Token`
         * @param [title] title to be applied
         * @param [message] tokens to be applied to the [Info.message]
         * @param [hiddenLineBreaks] line breaks to be applied to the [Info.hiddenLineBreaks]
         */
        fun info(
            title: Info.Title?,
            message: List<Token>,
            hiddenLineBreaks: HiddenLineBreaks?
        ) = Token(
            Token.Value.Info(
                Info(
                    title = title,
                    message = message,
                    hiddenLineBreaks = hiddenLineBreaks
                )
            )
        )
    }

    /**
     * An class for `com.pelnorel.syntax.domain.model.token.Token` to insert Emoticons
     */
    abstract class Emoticons {
        /**
         * Each val wraps the shared Emoticon.Value entry's instance in a new Emoticon and Token,
         * once, when this companion object is first used. Repeated reads return the same Token.
         * The property names follow the Emoticon.Value entries, one to one. To add an emoticon
         * here, the matching Emoticon.Value entry must exist, or this file will not compile.
         * Emoticons is abstract with only a companion object, so it serves only as a namespace.
         */
        companion object {

            /**
             * Return [SMILE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val smile = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SMILE)))

            /**
             * Return [SAD] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val sad = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SAD)))

            /**
             * Return [MORE_SMILE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val moreSmile = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.MORE_SMILE)))

            /**
             * Return [LUCKY] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val lucky = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.LUCKY)))

            /**
             * Return [SURPRISE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val surprise = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SURPRISE)))

            /**
             * Return [WINK] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val wink = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.WINK)))

            /**
             * Return [TEARS] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val tears = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.TEARS)))

            /**
             * Return [SWEAT] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val sweat = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SWEAT)))

            /**
             * Return [MUMU] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val mumu = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.MUMU)))

            /**
             * Return [KISS] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val kiss = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.KISS)))

            /**
             * Return [TONGUEOUT] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val tongueOut =
                Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.TONGUEOUT)))

            /**
             * Return [BLUSH] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val blush = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.BLUSH)))

            /**
             * Return [WONDER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val wonder = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.WONDER)))

            /**
             * Return [SNOOZE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val snooze = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SNOOZE)))

            /**
             * Return [LOVE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val love = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.LOVE)))

            /**
             * Return [GRIN] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val grin = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.GRIN)))

            /**
             * Return [TALK] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val talk = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.TALK)))

            /**
             * Return [YAWN] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val yawn = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.YAWN)))

            /**
             * Return [PUKE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val puke = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.PUKE)))

            /**
             * Return [IKEMEN] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val ikemen = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.IKEMEN)))

            /**
             * Return [OTAKU] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val otaku = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.OTAKU)))

            /**
             * Return [NINMARI] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val ninmari = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.NINMARI)))

            /**
             * Return [NOD] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val nod = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.NOD)))

            /**
             * Return [SHAKE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val shake = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.SHAKE)))

            /**
             * Return [WRY_SMILE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val wrySmile = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.WRY_SMILE)))

            /**
             * Return [WHEW] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val whew = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.WHEW)))

            /**
             * Return [CLAP] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val clap = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.CLAP)))

            /**
             * Return [BOW] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val bow = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.BOW)))

            /**
             * Return [ROGER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val roger = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.ROGER)))

            /**
             * Return [MUSCLE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val muscle = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.MUSCLE)))

            /**
             * Return [DANCE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val dance = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.DANCE)))

            /**
             * Return [KOMANECHI] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val komanechi = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.KOMANECHI)))

            /**
             * Return [DEVIL] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val devil = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.DEVIL)))

            /**
             * Return [STAR] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val star = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.STAR)))

            /**
             * Return [HEART] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val heart = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.HEART)))

            /**
             * Return [FLOWER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val flower = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.FLOWER)))

            /**
             * Return [CRACKER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val cracker = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.CRACKER)))

            /**
             * Return [CAKE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val cake = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.CAKE)))

            /**
             * Return [COFFEE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val coffee = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.COFFEE)))

            /**
             * Return [BEER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val beer = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.BEER)))

            /**
             * Return [HANDSHAKE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val handshake = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.HANDSHAKE)))

            /**
             * Return [YES] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val yes = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.YES)))

            /**
             * Return [EC14] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val ec14 = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.EC14)))

            /**
             * Return [GOGO] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val gogo = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.GOGO)))

            /**
             * Return [THINK] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val think = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.THINK)))

            /**
             * Return [PLEASE] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val please = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.PLEASE)))

            /**
             * Return [ANGER] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val anger = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.ANGER)))

            /**
             * Return [QUICK] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val quick = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.QUICK)))

            /**
             * Return [EAT] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val eat = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.EAT)))

            /**
             * Return [LIGHTBULB] emoticon token instance for `com.pelnorel.syntax.domain.model.token.Token`
             */
            val lightbulb = Token(Token.Value.Emoticon(Emoticon(value = Emoticon.Value.LIGHTBULB)))
        }
    }

    /**
     * An class for create a constructor params
     */
    class Sub {
        /**
         * Holds builders for values that other constructors take as parameters. For now that is
         * only the HiddenLineBreaks argument of info().
         */
        companion object {
            /**
             * All four flags default to false, so a call with no arguments gives a
             * HiddenLineBreaks with every flag off. With named arguments a caller sets only the
             * flags it needs; for example, hiddenLineBreaks(hasAfterOpening = true) leaves the
             * other three false. Each flag is passed through unchanged, and a new object is built
             * on every call.
             */
            fun hiddenLineBreaks(
                hasBeforeOpening: Boolean = false,
                hasAfterOpening: Boolean = false,
                hasBeforeClosing: Boolean = false,
                hasAfterClosing: Boolean = false
            ) = HiddenLineBreaks(
                hasBeforeOpening = hasBeforeOpening,
                hasAfterOpening = hasAfterOpening,
                hasBeforeClosing = hasBeforeClosing,
                hasAfterClosing = hasAfterClosing
            )
        }
    }
}
